package screens

import com.pelbevex.data.GitHub
import kotlin.coroutines.Continuation

/** Kind 1: the entries of [path] in [owner]/[repo] at [ref]; the flag asks for fresh data. */
class FetchTasks(
    private val owner: String,
    private val repo: String,
    private val kind: Int,
    private val path: String,
    private val ref: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean) -> Any? {
    override suspend fun invoke(force: Boolean): Any? = GitHub.contents(owner, repo, ref, path, force)
}
