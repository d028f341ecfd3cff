package com.pelbevex.data

import app.i18n.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * What github.com shows on web pages only (no API has it): a user's achievements, read from the
 * profile's achievements tab.
 */
object Web {
    /** github.com, or the API relay set in [Net] when there is one (the app's pages then come from it too). */
    private val SITE: String
        get() = runCatching { Net.apiProxy }.getOrNull()?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: "https://github.com"

    private val cache = ConcurrentHashMap<String, List<Achievement>>()

    private val ACHIEVEMENT = Regex(
        "href=\"[^\"]*\\?achievement=([A-Za-z0-9_-]+)&amp;tab=achievements\"(.*?)</a>",
        RegexOption.DOT_MATCHES_ALL,
    )
    private val IMAGE = Regex("<img[^>]*?src=\"([^\"]+)\"")
    private val NAME = Regex("alt=\"Achievement: ([^\"]+)\"")
    private val TIER = Regex("achievement-tier-label--([a-z]+)")
    private val COUNT = Regex(">\\s*x(\\d+)\\s*<")
    private val DESCRIPTION = Regex("<p[^>]*class=\"[^\"]*color-fg-muted[^\"]*\"[^>]*>(.*?)</p>", RegexOption.DOT_MATCHES_ALL)
    private val UNLOCKED = Regex("<relative-time[^>]*datetime=\"([^\"]+)\"")
    private val TAG = Regex("<[^>]+>")

    private suspend fun page(path: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(SITE + path).header("Accept", "text/html").build()
        Api.http.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) throw ApiException(resp.code, Strings.format("GitHub 页面加载失败（HTTP {0}）", resp.code))
            resp.body!!.string()
        }
    }

    /** The achievements on [login]'s profile, newest page read unless a cached list may do. */
    suspend fun achievements(login: String, force: Boolean): List<Achievement> {
        if (!force) cache[login.lowercase()]?.let { return it }
        val html = page("/" + Api.encodePath(login) + "?tab=achievements")
        val list = ACHIEVEMENT.findAll(html).mapNotNull(::parse).distinctBy { it.slug }.toList()
        cache[login.lowercase()] = list
        return list
    }

    /** The achievement's description and the dates it was unlocked, as the page lists them. */
    suspend fun achievementDetail(login: String, slug: String): AchievementDetail {
        val html = page("/" + Api.encodePath(login) + "?achievement=" + Api.pathOf(slug) + "&tab=achievements")
        val description = DESCRIPTION.find(html)?.groupValues?.get(1)?.let { unescape(TAG.replace(it, "")).trim() }.orEmpty()
        val history = UNLOCKED.findAll(html).map(::extract).distinct().toList()
        return AchievementDetail(description, history)
    }

    /** One achievement link of the achievements tab; null when it names no achievement. */
    @JvmStatic
    fun parse(m: MatchResult): Achievement? {
        val block = m.groupValues[2]
        val name = NAME.find(block)?.groupValues?.get(1) ?: return null
        return Achievement(
            name = unescape(name),
            imageUrl = IMAGE.find(block)?.groupValues?.get(1).orEmpty(),
            tier = TIER.find(block)?.groupValues?.get(1) ?: "default",
            count = COUNT.find(block)?.groupValues?.get(1)?.toIntOrNull() ?: 1,
            slug = m.groupValues[1],
        )
    }

    /** The date of one unlock entry. */
    @JvmStatic
    fun extract(m: MatchResult): String = m.groupValues[1]

    private fun unescape(s: String): String = s
        .replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&#39;", "'")
}
