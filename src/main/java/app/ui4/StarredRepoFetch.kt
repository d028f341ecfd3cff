/*
 * Fetches one page of starred repositories as a resumable suspend lambda taking a page number and
 * a Boolean. invoke copies the configuration into a new instance with page and descending set,
 * then runs invokeSuspend. That picks StarredRepoUrls.starredByUser when isUser, else starredByOrg
 * when isOrganization, else GitHub.starred. The first two yield a PagerPage directly, while the
 * third's list gets wrapped in one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.value are library internals it uses
package app.ui4

import com.pelbevex.data.GitHub
import app.core.ResultUtils
import app.ui.starred
import app.nav.PagerPage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StarredRepoFetch(val isUser: Boolean, val owner: String?, val repoName: String?, val sortDescending: Boolean, val filters: HashMap<*, *>?, val callback: (() -> Unit)?, val isOrganization: Boolean, val noOwner: Boolean, val sortIndex: Int, completion: Continuation<Unit>?) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<Int, Boolean, Continuation<Unit>, Any?> {
    var state = 0; var page = 0; var descending = false
    override fun invoke(value: Int, flag: Boolean, completion: Continuation<Unit>): Any? =
        StarredRepoFetch(isUser, owner, repoName, sortDescending, filters, callback, isOrganization, noOwner, sortIndex, completion).also { it.page = value; it.descending = flag }.invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val n = page; val desc = descending; val marker = COROUTINE_SUSPENDED; var value = result.value
        when (this.state) {
            0 -> { ResultUtils.check(value)
                if (isUser) { this.page = n; this.descending = desc; this.state = 1
                    val sr = StarredRepoUrls.starredByUser(owner, repoName, sortDescending, n, filters, callback, this); if (sr === marker) return marker; return sr as PagerPage<*> }
                if (isOrganization) { this.page = n; this.descending = desc; this.state = 2
                    val sr = StarredRepoUrls.starredByOrg(owner, sortDescending, n, filters, callback, this); if (sr === marker) return marker; return sr as PagerPage<*> }
                // noOwner drops the owner for this call only. sortIndex picks the sort key from
                // dateSortOptions, so an index outside that list throws.
                val owner = if (noOwner) null else owner
                val sortKey = SearchSortUi.dateSortOptions[sortIndex].value
                // The sortDescending field sets the order string (true gives "desc"), while the
                // desc passed to GitHub.starred is the Boolean given to invoke.
                val qs = if (sortDescending) "desc" else "asc"
                this.page = n; this.descending = desc; this.state = 3
                value = GitHub.starred(owner, n, desc, sortKey, qs, this); if (value === marker) return marker }
            // States 1 and 2 resume the user and organization fetches and return their page
            // unchanged; state 3 falls through to wrap the list.
            1, 2 -> { ResultUtils.check(value); return value as PagerPage<*> }
            3 -> ResultUtils.check(value)
            else -> { throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }
        }; return PagerPage(value as List<*>)
    }
}
