/*
 * Keeps each user's home layout as JSON text in a record storage, under a key built from the
 * login, and cleans it up on every read. Every edit goes through change, which reads the current
 * cleaned layout, applies a transform, then encodes and writes the result back and returns it.
 * Nothing is cached between calls, so each edit starts from what is stored. Bad, oversized or
 * missing data never throws on read: it falls back to a default HomeLayout.
 */
package com.pelbevex.data

import actions.ToggleFavoriteAction
import app.i18n.Strings
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json

/** 首页布局的本地存取：按登录用户隔离。纯逻辑，不依赖 Android。 */
class HomeLayoutStore(private val storage: LocalRecordStorage) {
    // 宽松解析：未知字段忽略；默认值不写出。
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = false }
    /**
     * Owner of 1–39 letters, digits or hyphens, then a slash, then a name of 1–100 letters,
     * digits, '_', '.' or '-'. For example "a-b/c.d_e" matches and "a b/c" does not.
     */
    private val repoName = "[A-Za-z0-9-]{1,39}/[A-Za-z0-9_.-]{1,100}".toRegex()

    fun read(login: String): HomeLayout {
        // Text longer than 65,536 characters is treated as absent, so the result is a default
        // HomeLayout.
        return storage.read(key(login))?.takeIf { it.length <= 64 * 1024 }?.let {
            // A decode failure gives a default layout. Favourites with bad names are dropped, the
            // first of any case-insensitive duplicates is kept, and at most 30 remain.
            runCatching { json.decodeFromString(HomeLayout.serializer(), it) }.getOrDefault(HomeLayout()).let { layout ->
                val cleanFavorites = layout.favorites
                    .filter { repoName.matches(it.fullName) }
                    .distinctBy { it.fullName.lowercase(Locale.ROOT) }
                    .take(30)
                // With 15 valid searches, only the first 12 survive. Unknown icons become
                // "search", so stored data obeys the same rules as addSearch.
                val cleanSearches = layout.searches
                    .filter { it.id.isNotBlank() && it.name.isNotBlank() }
                    .distinctBy(SavedSearch::id)
                    .take(12)
                    .map { it.copy(
                        icon = it.icon.takeIf { icon -> icon in SAVED_SEARCH_ICONS } ?: "search",
                        query = it.query.normalized(),
                    ) }
                // Only favorites and searches are rewritten; every other field passes through as
                // decoded.
                layout.copy(favorites = cleanFavorites, searches = cleanSearches)
            }
        } ?: HomeLayout()
    }

    fun toggleFavorite(login: String, owner: String, name: String): Boolean {
        // Set by the change only when an add actually went through and was written.
        val nowFavorited = Ref.BooleanRef()
        // If the action throws, change never reaches the write, so storage stays as it was.
        change(login) { ToggleFavoriteAction(owner, name, this, nowFavorited, 1)(it) as HomeLayout }
        return nowFavorited.element
    }

    /**
     * The match ignores case, so "Foo/Bar" removes "foo/bar". A repo that is not present still
     * causes the unchanged layout to be rewritten.
     */
    fun removeFavorite(login: String, repo: FavoriteRepo): HomeLayout = change(login) {
        it.copy(favorites = it.favorites.filterNot { item -> item.fullName.equals(repo.fullName, ignoreCase = true) })
    }

    fun moveFavorite(login: String, from: Int, to: Int): HomeLayout = change(login) {
        it.copy(favorites = it.favorites.moved(from, to))
    }

    fun addSearch(login: String, name: String, icon: String, query: IssueQuery): SavedSearch {
        val normalizedName = name.trim()
        // Checked before any read or write. "  ab  " trims to "ab", and length counts UTF-16
        // chars.
        require(normalizedName.length in 1..24 && normalizedName.none { it.isISOControl() }) {
            Strings.format("名称需为 1–{0} 个字符", 24)
        }
        // A fresh random UUID as id means two searches may share a name.
        val search = SavedSearch(
            id = UUID.randomUUID().toString(),
            name = normalizedName,
            icon = icon.takeIf { it in SAVED_SEARCH_ICONS } ?: "search",
            query = query.normalized(),
        )
        // The limit of 12 is checked against the stored layout, so a full list throws and nothing
        // is written.
        change(login) { layout ->
            require(layout.searches.size < 12) {
                Strings.format("最多保存 {0} 个搜索", 12)
            }
            val updated = layout.copy(searches = layout.searches + search)
            // 已自定义过快捷栏时，把新搜索补进显式的快捷栏列表
            updated.copy(shortcuts = if (layout.shortcuts != null) updated.slots() else null)
        }
        return search
    }

    /**
     * Also drops the matching shortcut slot; a null shortcut list stays null.
     */
    fun removeSearch(login: String, id: String): HomeLayout = change(login) {
        it.copy(
            searches = it.searches.filterNot { search -> search.id == id },
            shortcuts = it.shortcuts?.filterNot { slot -> slot.id == HomeLayout.searchSlotId(id) },
        )
    }

    /**
     * Going through slots() turns a null shortcut list into an explicit one on the first edit,
     * even when no slot matches id.
     */
    fun setShortcutVisible(login: String, id: String, visible: Boolean): HomeLayout = change(login) {
        it.copy(shortcuts = it.slots().map { slot -> if (slot.id == id) slot.copy(visible = visible) else slot })
    }

    fun moveShortcut(login: String, from: Int, to: Int): HomeLayout = change(login) {
        it.copy(shortcuts = it.slots().moved(from, to))
    }

    fun resetShortcuts(login: String): HomeLayout = change(login) { it.copy(shortcuts = null) }

    fun encode(layout: HomeLayout): String = json.encodeToString(HomeLayout.serializer(), layout)

    /**
     * Read, transform, then write: a transform that throws leaves storage untouched.
     */
    private fun change(login: String, transform: (HomeLayout) -> HomeLayout): HomeLayout {
        val next = transform(read(login))
        storage.write(key(login), encode(next))
        return next
    }

    private fun key(login: String): String {
        // The login must start with a letter or digit and be 1–39 chars, else this throws before
        // storage is touched.
        require(Regex("[A-Za-z0-9][A-Za-z0-9-]{0,38}").matches(login))
        // "Octo" and "octo" share the key "home:octo".
        val normalizedLogin = login.lowercase(Locale.ROOT)
        return "home:$normalizedLogin"
    }

    companion object {
        /** [layout] with [owner]/[name] removed from the favourites if it is one, else added (flagging [added]). */
        @JvmStatic
        fun updateLayout(owner: String, name: String, store: HomeLayoutStore, added: Ref.BooleanRef, layout: HomeLayout): HomeLayout =
            if (layout.isFavorite(owner, name)) {
                layout.copy(favorites = layout.favorites.filterNot { it.fullName.equals("$owner/$name", ignoreCase = true) })
            } else {
                val item = FavoriteRepo(owner, name)
                require(store.repoName.matches(item.fullName)) { Strings.text("无效的仓库名") }
                require(layout.favorites.size < 30) {
                    Strings.format("首页最多收藏 {0} 个仓库", 30)
                }
                added.element = true
                layout.copy(favorites = layout.favorites + item)
            }
    }
}
