package app.ui4

import xc.a0_2
import g2.*

/**
 * The thread loader of issue or pull request [releaseId] of [owner]/[repo]: runs [IssueLoader] (its checks and files
 * when [includeDrafts], a pull request) in a scope of its own, fresh from the server when the argument is true.
 */
internal class ToggleSuspendLambda(
    private val owner: String,
    private val repo: String,
    private val releaseId: Int,
    private val includeDrafts: Boolean,
) : suspend (Boolean) -> Any? {
    /**
     * The last field of the request is always null here.
     */
    override suspend fun invoke(prerelease: Boolean): Any? =
        a0_2.i(IssueLoader(includeDrafts, owner, repo, releaseId, prerelease) as Function2<*, *, *>)
}
