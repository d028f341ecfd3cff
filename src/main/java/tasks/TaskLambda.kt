package tasks

import com.pelbevex.data.Api
import com.pelbevex.data.RateLimit
import kotlin.coroutines.Continuation

/**
 * Task bodies of the settings screen, chosen by [kind]; the flag asks for fresh data. Kind 3 loads the API quota
 * (`/rate_limit`), kind 4 the token's scopes as GitHub reports them in `X-OAuth-Scopes` (blank when the answer
 * has none, as for a fine-grained token). [arity] and [continuation] are the merged lambda's own and unused.
 */
class TaskLambda(private val arity: Int, private val continuation: Continuation<*>?, private val kind: Int) : suspend (Boolean) -> Any? {
    override suspend fun invoke(refresh: Boolean): Any? = when (kind) {
        3 -> Api.get<RateLimit>("/rate_limit", force = refresh)
        else -> Api.ensureOk(Api.call("GET", "/user", forceRefresh = refresh)).headers["X-OAuth-Scopes"].orEmpty()
    }
}
