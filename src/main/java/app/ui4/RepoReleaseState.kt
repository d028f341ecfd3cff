package app.ui4

import com.pelbevex.data.Release
import com.pelbevex.data.Repo

/**
 * release and releaseId may be null. tags is untyped, so readers must check element types.
 */
class RepoReleaseState(
    @JvmField val repo: Repo,
    val release: Release?,
    @JvmField val releaseId: Long?,
    val tags: List<Any?>
)
