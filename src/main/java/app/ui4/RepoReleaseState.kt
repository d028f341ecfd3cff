package app.ui4

import com.pelbevex.data.Release
import com.pelbevex.data.Repo

/**
 * release and repoId may be null. tags is untyped, so readers must check element types.
 */
class RepoReleaseState(
    val repo: Repo,
    val release: Release?,
    val repoId: Long?,
    val tags: List<Any?>
)
