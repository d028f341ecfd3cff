package app.ui4

import android.content.Context
import com.pelbevex.data.Content
import app.nav.*
import app.nav.Files as FileScreen
import app.nav.LinkRouter as ScreenRouter
import app.ui3.IssueUiUtils

/**
 * Opens a content row: directories in [FileScreen], submodules by their web URL, anything else
 * in [FileView].
 */
private class ContentClickHandler(
    private val content: Content,
    private val navigator: NavigationController,
    private val owner: String,
    private val repo: String,
    private val ref: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
            // Any type that is neither "dir" nor "submodule" is opened as a file with no extra
            // argument.
            when (content.type) {
                "dir" -> navigator.navigateTo(FileScreen(owner, repo, content.path, ref))
                "submodule" -> content.htmlUrl?.let { url ->
                    val screen = ScreenRouter.resolve(url)
                    // In-app routing is tried first, and the browser is used only when the router
                    // returns no screen for the URL.
                    if (screen != null) navigator.openScreen(screen) else IssueUiUtils.openInBrowser(context, url)
                }
                else -> navigator.navigateTo(FileView(owner, repo, content.path, ref, null))
            }
    }
}

/** Opens [content] of [owner]/[repo] at [ref] as a tap on its row does (FileListItem). */
internal fun open(content: Content, navigator: NavigationController, owner: String, repo: String, ref: String, context: Context) =
    ContentClickHandler(content, navigator, owner, repo, ref, context)()
