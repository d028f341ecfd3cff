package app.nav

import java.net.URI

/**
 * Maps a github.com address to the screen that shows it inside the app, or null when no screen
 * does (the caller then leaves the link alone).
 */
object LinkRouter {
    /** First path segments of github.com that are site pages, not a user or an organisation. */
    @JvmField
    val knownPaths: Set<String> = setOf(
        "about", "apps", "codespaces", "collections", "contact", "explore", "features", "issues", "login", "logout",
        "marketplace", "new", "notifications", "orgs", "organizations", "pricing", "pulls", "search", "settings",
        "site", "sponsors", "topics", "trending",
    )

    @JvmStatic
    fun resolve(url: String): Screen? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        val host = uri.host?.lowercase() ?: return null
        if (host != "github.com" && host != "www.github.com") return null
        val parts = (uri.path ?: "").split('/').filter { it.isNotEmpty() }
        if (parts.isEmpty()) return null
        val owner = parts[0]
        if (owner in knownPaths) return null
        if (parts.size == 1) return Profile(owner)
        val name = parts[1].removeSuffix(".git")
        val rest = parts.drop(2)
        val number = rest.getOrNull(1)?.toIntOrNull()
        return when (rest.firstOrNull()) {
            null -> Repo(owner, name)
            "issues" -> if (number != null) IssueDetail(owner, name, number, false) else Issues(owner, name, false)
            "pulls" -> Issues(owner, name, true)
            "pull" -> number?.let { IssueDetail(owner, name, it, true) }
            "tree" -> Files(owner, name, rest.drop(2).joinToString("/"), rest.getOrNull(1))
            "blob" -> rest.getOrNull(1)?.let { FileView(owner, name, rest.drop(2).joinToString("/"), it, lines(uri.fragment)) }
            "commit" -> rest.getOrNull(1)?.let { CommitDetail(owner, name, it) }
            "commits" -> Commits(owner, name, rest.getOrNull(1))
            "actions" -> if (rest.getOrNull(1) == "runs") rest.getOrNull(2)?.toLongOrNull()?.let { RunDetail(owner, name, it) } else Actions(owner, name)
            "releases" -> ReleasesScreen(owner, name)
            "discussions" -> if (number != null) DiscussionDetail(owner, name, number) else Discussions(owner, name)
            "branches" -> Branches(owner, name)
            else -> null
        }
    }

    /** "L10" or "L10-L20" (a file link's fragment) as the lines to show. */
    private fun lines(fragment: String?): IntRange? {
        val m = Regex("""L(\d+)(?:-L(\d+))?""").matchEntire(fragment ?: return null) ?: return null
        val first = m.groupValues[1].toInt()
        return first..(m.groupValues[2].toIntOrNull() ?: first)
    }
}
