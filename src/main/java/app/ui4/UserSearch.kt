/*
 * Searches GitHub users for a fixed query, one page per call, as a resumable suspend lambda.
 * invoke keeps only the page number, starts searchUsers with the instance as continuation, and
 * returns the items of the resulting SearchResult once it completes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.value are library internals it uses
package app.ui4

import com.pelbevex.data.GitHub
import com.pelbevex.data.SearchResult
import app.core.ResultUtils
import app.ui.searchUsers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class UserSearch(val query: String, completion: Continuation<Unit>?) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<Int, Boolean, Continuation<Unit>, Any?> {
    var state = 0
    var page = 0
    override fun invoke(value: Int, flag: Boolean, completion: Continuation<Unit>): Any? =
        UserSearch(query, completion).also { it.page = value }.invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val n = page; val marker = COROUTINE_SUSPENDED; var value = result.value
        when (this.state) {
            0 -> { ResultUtils.check(value); this.page = n; this.state = 1
            value = GitHub.searchUsers(query, n, this); if (value === marker) return marker }
            // State 1 is the resume after searchUsers suspended; any other state throws.
            1 -> ResultUtils.check(value) else -> { throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }
        }; return (value as SearchResult<*>).items
    }
}
