package app.ui4

import app.nav.Files
import app.nav.NavigationController

/**
 * Navigation in a repository's files that R8 merged into one class; [kind] picks the target. 7: the ".." row of a
 * file listing ([ParentDirectoryItem]) opens the listing of [path] (the parent directory) at [ref].
 */
class RepoNavigateAction(
    private val navigator: NavigationController,
    private val owner: String,
    private val repo: String,
    private val ref: String,
    private val path: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> navigator.navigateTo(Files(owner, repo, path, ref))
            else -> throw IllegalArgumentException("no navigation action of kind $kind")
        }
    }
}
