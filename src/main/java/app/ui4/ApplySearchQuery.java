/*
 * Coroutine body that hands a search string to a ContributorPager. create copies the captured
 * pager, flag and query into a fresh instance bound to the given continuation, invoke builds that
 * copy and runs invokeSuspend on it, and invokeSuspend makes one setQuery call.
 */
package app.ui4;

import com.pelbevex.data.ContributorPager;

public final class ApplySearchQuery extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean applyQuery;
    public final ContributorPager pager;
    public final String query;

    public ApplySearchQuery(ContributorPager contributorPager, boolean z, String str, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);
        this.applyQuery = z;
        this.pager = contributorPager;
        this.query = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplySearchQuery(this.pager, this.applyQuery, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplySearchQuery) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.j_2.i(obj);
        ContributorPager contributorPager = this.pager;
        boolean z = this.applyQuery;
        String str = this.query;
        // With applyQuery false the pager gets the empty string instead of the query; for example,
        // false with "octo" still passes "".
        contributorPager.setQuery(z ? str : "");
        return zb.z_2.a;
    }
}
