package app.ui4

import com.pelbevex.data.Checks
import com.pelbevex.data.GitHub
import com.pelbevex.data.Pull
import kotlinx.coroutines.CoroutineScope

internal class PullChecksLoader(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val includeChecks: Boolean,
) : suspend (CoroutineScope) -> Pair<Pull, Checks?> {
    /**
     * Loads the pull request first, because the checks lookup needs its head commit SHA.
     */
    override suspend fun invoke(scope: CoroutineScope): Pair<Pull, Checks?> {
        // A failure here is not caught and fails the whole load.
        val pull = GitHub.pull(owner, repo, number, includeChecks)
        // A failure while loading the checks leaves them null instead of failing the whole load.
        val checksResult = kotlin.runCatching {
            GitHub.checks(owner, repo, pull.head.sha, includeChecks)
        }
        return Pair(pull, checksResult.getOrNull())
    }
}
