/*
 * Runs one of three background jobs, chosen by $kind. Kind 0 starts a network speed test when the
 * last one is old enough. Kind 1 resets the starred-repository support state. Any other kind
 * returns the calling thread's Choreographer. create copies the kind into a fresh instance, and
 * invoke builds that instance and runs invokeSuspend on it at once. None of the three bodies
 * suspends, so each job finishes within a single invoke.
 */
package app.ui4;

import android.view.Choreographer;

import kotlin.Unit;
import com.pelbevex.data.Net;
import com.pelbevex.data.StarredRepos;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body that create, invoke and invokeSuspend run: 0 and 1 each name one job, and
     * every other value names the third.
     */
    public final /* synthetic */ int $kind;

    public /* synthetic */ BackgroundTaskLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$kind = i2;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps this instance's kind and gets arity 2, which matches the scope
        // and continuation that invoke passes in.
        switch (this.$kind) {
            case 0:
                return new BackgroundTaskLambda(2, continuation, 0);
            case 1:
                return new BackgroundTaskLambda(2, continuation, 1);
            default:
                return new BackgroundTaskLambda(2, continuation, 2);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = this.$kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Kinds 0 and 1 return Unit whatever invokeSuspend gives back, while the default branch
        // passes the Choreographer result through to the caller.
        switch (iIntValue) {
            case 0:
                BackgroundTaskLambda backgroundTaskLambda = (BackgroundTaskLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                backgroundTaskLambda.invokeSuspend(unit);
                return unit;
            case 1:
                BackgroundTaskLambda backgroundTaskLambda2 = (BackgroundTaskLambda) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                return ((BackgroundTaskLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int i = this.$kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure result, before any job work starts.
                ResultUtils.throwOnFailure(obj);
                long jCurrentTimeMillis = System.currentTimeMillis();
                Net net = Net.INSTANCE;
                // Starts a test only when more than 1,800,000 ms (30 minutes) have passed since
                // Net's last test time. For example, a last test at 1,000,000 and a current time
                // of 2,900,000 give a gap of 1,900,000, so a test starts.
                if (jCurrentTimeMillis - net.getLastTest() > 1800000) {
                    net.speedTestAsync();
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                StarredRepos.INSTANCE.resetSupport();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return Choreographer.getInstance();
        }
    }
}
