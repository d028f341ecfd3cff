package app.actions

import com.pelbevex.data.UserListPage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads one page of a cursor-paged list for [app.ui4.PagingState]. It is held and called in the
 * compiled form of `suspend (String?) -> UserListPage`: invoked with the cursor and the caller's
 * continuation, it returns the page, or COROUTINE_SUSPENDED and resumes the continuation later.
 */
abstract class PageLoader : (Any?, Any?) -> Any? {
    /** Loads the page after [cursor]; a null cursor asks for the first page. */
    internal abstract suspend fun load(cursor: String?): UserListPage<out Any>

    override fun invoke(cursor: Any?, continuation: Any?): Any? {
        val block: suspend () -> UserListPage<out Any> = { load(cursor as String?) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<UserListPage<out Any>>)
    }
}
