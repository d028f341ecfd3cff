/*
 * Loads a repository path's write target as a suspend function value; force fits the function type
 * but does not affect the load.
 */
package app.ui4

import com.pelbevex.data.WriteTarget

class WriteTargetLoader(
    private val owner: String,
    private val repo: String,
    private val path: String?
) : suspend (Boolean) -> WriteTarget {
    override suspend operator fun invoke(force: Boolean): WriteTarget {
        return WriteTarget.load(owner, repo, path)
    }
}
