package app.ui4;

import com.pelbevex.data.Net;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect of the acceleration node section, run once when the section enters composition. Kind 0:
 * starts the node speed test when no test has finished yet, so the list shows latencies without a
 * tap on "立即测速".
 */
public final class AccelerationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public AccelerationEffect(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AccelerationEffect(2, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AccelerationEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // startTesting itself ignores a second start while a test runs.
        if (Net.INSTANCE.getLastTest() == 0L) {
            Net.INSTANCE.startTesting();
        }
        return Unit.INSTANCE;
    }
}
