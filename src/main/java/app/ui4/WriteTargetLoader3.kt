/*
 * Loads the write target for a fixed owner, repo and path through WriteTarget.load, which may
 * return null.
 */
package app.ui4

import com.pelbevex.data.WriteTarget

class WriteTargetLoader3(
    private val owner: String,
    private val repo: String,
    private val path: String,
) : suspend (Boolean) -> WriteTarget? {
    override suspend fun invoke(value: Boolean): WriteTarget? {
        return WriteTarget.load(owner, repo, path)
    }
}
