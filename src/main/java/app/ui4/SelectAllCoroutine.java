/*
 * Coroutine body that asks a PagedSource to load all remaining pages, but only when uc.m_2.P gives
 * false for the string in valueState and the source is idle, has no error and has not reached its
 * end. create makes a fresh instance bound to the given continuation, carrying the same source,
 * state and kind. invoke builds that instance and runs invokeSuspend on it at once. invokeSuspend
 * checks and starts the load without suspending, and both kind values run identical logic.
 */
package app.ui4;

import app.nav.LoadType;
import app.nav.PagedSource;

public final class SelectAllCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Passed on to every copy made by create, so a copy runs the same branch as the instance it
     * came from.
     */
    public final int kind;
    public final PagedSource session;
    public final androidx.compose.runtime.MutableState valueState;

    public SelectAllCoroutine(PagedSource pagedSource, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation, int kind) {
        // The arity 2 matches the two arguments, scope and continuation, that invoke accepts.
        super(2, continuation);
        this.kind = kind;
        this.session = pagedSource;
        this.valueState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.MutableState state = this.valueState;
                    return new SelectAllCoroutine(this.session, state, continuation, 0);
                }
            default:
                {
                    androidx.compose.runtime.MutableState state = this.valueState;
                    return new SelectAllCoroutine(this.session, state, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int currentKind = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) object;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        switch (currentKind) {
            case 0:
                {
                    // Running on a fresh instance leaves this one unchanged and reusable; the
                    // result of invokeSuspend is discarded and Unit returned.
                    SelectAllCoroutine coroutine = (SelectAllCoroutine) this.create(scope, continuation);
                    kotlin.Unit unit = zb.z_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SelectAllCoroutine coroutine = (SelectAllCoroutine) this.create(scope, continuation);
                    kotlin.Unit unit = zb.z_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int currentKind = this.kind;
        kotlin.Unit unit = zb.z_2.a;
        androidx.compose.runtime.State queryState = this.valueState;
        PagedSource source = this.session;
        switch (currentKind) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    td.j_2.i(object);
                    // Any unmet condition makes the launch do nothing, so starting it while a load
                    // runs or after an error or the last page starts no second load.
                    if (!uc.m_2.P((String) queryState.getValue()) && !source.isLoading() && source.getError() == null && !source.isLoading() && !source.isEndReached()) {
                        // Lifting the limit to Integer.MAX_VALUE lets LoadType.All fetch every
                        // remaining page.
                        source.setPageLimit(Integer.MAX_VALUE);
                        source.load(LoadType.All);
                    }
                    return unit;
                }
            default:
                {
                    // Same steps as kind 0: the page limit is raised before load(LoadType.All).
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    td.j_2.i(object);
                    if (!uc.m_2.P((String) queryState.getValue()) && !source.isLoading() && source.getError() == null && !source.isLoading() && !source.isEndReached()) {
                        source.setPageLimit(Integer.MAX_VALUE);
                        source.load(LoadType.All);
                    }
                    return unit;
                }
        }
    }
}
