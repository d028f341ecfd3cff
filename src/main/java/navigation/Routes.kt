package navigation

import app.nav.CommitDetail
import app.nav.DiscussionDetail
import app.nav.IssueDetail
import app.nav.ReleasesScreen
import java.net.URI

/** Maps a GitHub REST address (a notification subject's url) to the screen that shows it. */
object Routes {
    /**
     * `.../repos/{owner}/{name}/issues/{n}`, `pulls/{n}`, `commits/{sha}`, `releases/...` and
     * `discussions/{n}` map to their screens; anything else gives null.
     */
    @JvmStatic
    fun fromApiUrl(url: String): Route? {
        val path = runCatching { URI(url.trim()).path }.getOrNull() ?: return null
        val parts = path.split('/').filter { it.isNotEmpty() }
        val at = parts.indexOf("repos")
        if (at < 0 || parts.size < at + 4) return null
        val owner = parts[at + 1]
        val name = parts[at + 2]
        val id = parts.getOrNull(at + 4)
        return when (parts[at + 3]) {
            "issues" -> id?.toIntOrNull()?.let { IssueDetail(owner, name, it, false) }
            "pulls" -> id?.toIntOrNull()?.let { IssueDetail(owner, name, it, true) }
            "commits" -> id?.let { CommitDetail(owner, name, it) }
            "releases" -> ReleasesScreen(owner, name)
            "discussions" -> id?.toIntOrNull()?.let { DiscussionDetail(owner, name, it) }
            else -> null
        }
    }
}
