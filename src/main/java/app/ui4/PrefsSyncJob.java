/*
 * Wraps a TaskRunner in a two-argument coroutine body whose mode, fixed at construction, decides
 * whether a refresh runs and with which flag. invoke builds a fresh copy through create with the
 * supplied continuation and runs invokeSuspend on it at once with Unit. No branch suspends, so
 * each run finishes in one step. The modes differ only in the condition checked before refresh and
 * the flag passed to it.
 */
package app.ui4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.nav.TaskRunner;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.List;

public final class PrefsSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final TaskRunner taskRunner;

    public PrefsSyncJob(int i, Continuation continuation, TaskRunner taskRunner) {
        super(2, continuation);
        this.mode = i;
        this.taskRunner = taskRunner;
    }

    @Override // fc.SuspendLambda
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The new instance gets this mode and taskRunner; any mode above 2 becomes 3, which takes
        // the same default branch in invoke and invokeSuspend.
        switch (this.mode) {
            case 0:
                return new PrefsSyncJob(0, continuation, this.taskRunner);
            case 1:
                return new PrefsSyncJob(1, continuation, this.taskRunner);
            case 2:
                return new PrefsSyncJob(2, continuation, this.taskRunner);
            default:
                return new PrefsSyncJob(3, continuation, this.taskRunner);
        }
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The first argument must be a CoroutineScope and the second a Continuation, or
                // the casts throw ClassCastException; the value returned by invokeSuspend is
                // dropped and Unit is returned instead.
                PrefsSyncJob prefsSyncJob = (PrefsSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                prefsSyncJob.invokeSuspend(unit);
                return unit;
            case 1:
                PrefsSyncJob prefsSyncJob2 = (PrefsSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                prefsSyncJob2.invokeSuspend(unit2);
                return unit2;
            case 2:
                PrefsSyncJob prefsSyncJob3 = (PrefsSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                prefsSyncJob3.invokeSuspend(unit3);
                return unit3;
            default:
                PrefsSyncJob prefsSyncJob4 = (PrefsSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                prefsSyncJob4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override // fc.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        TaskRunner taskRunner = this.taskRunner;
        switch (this.mode) {
            case 0:
                // throwOnFailure rethrows when obj carries a failed result, so a failure passed in
                // stops the refresh; mode 0 then always calls refresh(true).
                ResultKt.throwOnFailure(obj);
                taskRunner.refresh(true);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Mode 1 starts refresh(false) only when there is no result yet and no load is
                // running, for example on a first run where getResult is null and isLoading is
                // false.
                if (taskRunner.getResult() == null && !taskRunner.isLoading()) {
                    taskRunner.refresh(false);
                }
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Mode 2 refreshes with true only once a result or an error exists; with both null
                // it does nothing.
                if (taskRunner.getResult() != null || taskRunner.getError() != null) {
                    taskRunner.refresh(true);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // The default mode checks taskRunner for null and casts the result to List, so a
                // result of another type throws here; refresh(true) runs only when a list is
                // present.
                List list = taskRunner != null ? (List) taskRunner.getResult() : null;
                if (list != null) {
                    taskRunner.refresh(true);
                }
                return unit;
        }
    }
}
