package app.ui.screens;

import com.pelbevex.data.Discussion;
import com.pelbevex.data.DiscussionComment;
import com.pelbevex.data.Discussions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Request bodies of the discussion screen, given to the Api2 as a suspend block; kind 3 deletes the
 * DiscussionComment in target, kind 4 the Discussion in target.
 */
public final class SuspendAction2 extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    // 0 before the request is sent, 1 once it was sent and the lambda waits for its answer.
    public int label;

    public SuspendAction2(Object target, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override  // SuspendLambda
    public final Continuation create(Continuation continuation) {
        return new SuspendAction2(this.target, continuation, this.kind);
    }

    @Override  // Function1
    public final Object invoke(Object continuation) {
        return ((SuspendAction2) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        this.label = 1;
        Object value;
        switch (this.kind) {
            case 3:
                value = Discussions.INSTANCE.deleteComment(((DiscussionComment) this.target).getId(), this);
                break;
            default:
                value = Discussions.INSTANCE.delete(((Discussion) this.target).getId(), this);
                break;
        }
        if (value == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
