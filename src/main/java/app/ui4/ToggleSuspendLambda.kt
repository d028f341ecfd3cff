package app.ui4

import xc.a0_2
import g2.*

/**
 * Builds a release request for a single release id, with prerelease set from the argument.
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
        a0_2.i(ReleaseRequest(includeDrafts, owner, repo, releaseId, prerelease, null))
}
