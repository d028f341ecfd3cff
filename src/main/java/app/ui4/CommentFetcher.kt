package app.ui4

import com.pelbevex.data.ApiException
import com.pelbevex.data.GitHub
import kotlinx.coroutines.CoroutineScope

/**
 * Loads data of one issue or pull request thread from [GitHub]; [mode] picks the request.
 * Modes 0 and 1 run in a scope with the flag given here, the other modes take the flag when invoked.
 */
class CommentFetcher(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val mode: Int,
    private val includeOutdated: Boolean = false,
) {
    /**
     * The scope is not used; the flag fixed at construction is passed instead.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = fetch(includeOutdated)

    /**
     * The flag given here replaces the one set at construction.
     */
    suspend operator fun invoke(flag: Boolean): Any? = fetch(flag)

    /**
     * Any mode above 3 or below 0 falls back to the pull request request.
     */
    private suspend fun fetch(flag: Boolean): Any? = when (mode) {
        0 -> GitHub.issueComments(owner, repo, number, flag)
        1 -> GitHub.issue(owner, repo, number, flag)
        2 -> GitHub.pull(owner, repo, number, flag)
        // A 404 on review comments means there are none
        3 -> runCatching { GitHub.reviewComments(owner, repo, number, flag) }.getOrElse { e ->
            if (e is ApiException && e.code == 404) emptyList<Any?>() else throw e
        }
        else -> GitHub.pull(owner, repo, number, flag)
    }
}
