package app.ui4

import com.pelbevex.data.GitHub
import kotlin.coroutines.Continuation

/**
 * The star request runReleaseActions (StarListTask.kt) starts first: stars [owner]/[repo] when [starred] is true and
 * unstars it otherwise. [completion] is the compiled form's continuation argument; the call site passes null.
 */
class PullActionCoroutine(
    private val owner: String,
    private val repo: String,
    private val starred: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = GitHub.star(owner, repo, starred)
}
