package actions

import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import kotlin.coroutines.Continuation

/**
 * A read of [repo] from the server, past the cache (kind 7): the wait for a new fork to exist
 * (pipeline.CommentSubmitCoroutine kind 11, which the fork's finishFork retries until it answers).
 */
class RepoAction(private val repo: Repo, private val completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = GitHub.repo(repo.owner.login, repo.name, true)
}
