package app.ui4

import kotlin.coroutines.Continuation

/**
 * One lookup of the repository [owner]/[repo] that runReleaseActions (StarListTask.kt) publishes into a loader after
 * a star change: [index] 0 loads the repository afresh, 1 asks whether it is starred, as [FetchStarListBlock]'s modes
 * do. [completion] is the compiled form's continuation argument; the call sites pass null.
 */
class RepoLookupAction(
    owner: String,
    repo: String,
    index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    private val lookup = FetchStarListBlock(owner, repo, index)

    override suspend fun invoke(): Any? = lookup()
}
