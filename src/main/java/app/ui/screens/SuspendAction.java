/*
 * Holds four no-argument suspend blocks that act on one SuggestionDraft, chosen by kind: 0
 * disables proposals, 1 reloads, 2 applies the current proposal setting, and any other value
 * commits. create rebinds the same owner and kind to a new continuation, and invoke runs that copy
 * at once. None of the bodies suspends, so each returns Unit directly.
 */
package app.ui.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SuspendAction extends SuspendLambda implements Function1 {
    /**
     * create and invokeSuspend both treat any value above 2 as 3.
     */
    public final int kind;
    public final SuggestionDraft owner;

    public SuspendAction(SuggestionDraft o, Continuation q, int k) {
        int i = k;
        this.kind = i;
        this.owner = o;
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, q);
    }

    @Override  // SuspendLambda
    public final Continuation create(Continuation q) {
        switch (this.kind) {
            case 0: return new SuspendAction(this.owner, q, 0);
            case 1: return new SuspendAction(this.owner, q, 1);
            case 2: return new SuspendAction(this.owner, q, 2);
            default: return new SuspendAction(this.owner, q, 3);
        }
    }

    @Override  // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return ((SuspendAction)this.create((Continuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((SuspendAction)this.create((Continuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((SuspendAction)this.create((Continuation)obj)).invokeSuspend(Unit.INSTANCE);
            default: return ((SuspendAction)this.create((Continuation)obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override  // SuspendLambda
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Only the flag is cleared here. Kind 2 reads it later.
                this.owner.proposalEnabled = false;
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                this.owner.reload();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // proposalEnabled is read when this body runs, so if kind 0 ran earlier, false is
                // passed.
                this.owner.applyProposal(this.owner.proposalEnabled);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Kind 3 and any higher kind commit the draft.
                this.owner.commit();
                return Unit.INSTANCE;
            }
        }
    }
}
