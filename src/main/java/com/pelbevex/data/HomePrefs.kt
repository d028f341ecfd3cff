/*
 * Holds one process-wide HomeLayoutStore, backed by a private SharedPreferences file, and forwards
 * each edit to it for the signed-in login. Before init or without a login, reads give a default
 * HomeLayout and edits return null (false for toggleFavorite) without touching storage. Each
 * completed edit bumps revision, and layout() reads revision so composables recompose.
 */
package com.pelbevex.data

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** 首页本地化配置（收藏仓库 + 快捷栏）的进程内门面，持久化到 SharedPreferences。 */
object HomePrefs {
    private var store: HomeLayoutStore? = null

    fun init(context: Context) {
        val prefs = context.getSharedPreferences("home_layout_v1", Context.MODE_PRIVATE)
        store = HomeLayoutStore(prefs.recordStorage())
    }

    // 每次修改后递增；读取它的组合会随之重组。
    var revision by mutableIntStateOf(0)
        private set

    fun layout(): HomeLayout {
        // The otherwise unused read subscribes the caller to revision changes.
        revision
        return Session.login?.let { login -> store?.read(login) } ?: HomeLayout()
    }
    fun toggleFavorite(owner: String, name: String): Boolean = change {
        toggleFavorite(it, owner, name)
    } ?: false
    fun removeFavorite(repo: FavoriteRepo): HomeLayout? = change {
        removeFavorite(it, repo)
    }
    fun moveFavorite(from: Int, to: Int): HomeLayout? = change {
        moveFavorite(it, from, to)
    }
    fun addSearch(name: String, icon: String, query: IssueQuery): SavedSearch? = change {
        addSearch(it, name, icon, query)
    }
    fun removeSearch(id: String): HomeLayout? = change { removeSearch(it, id) }
    fun setShortcutVisible(id: String, visible: Boolean): HomeLayout? = change {
        setShortcutVisible(it, id, visible)
    }
    fun moveShortcut(from: Int, to: Int): HomeLayout? = change {
        moveShortcut(it, from, to)
    }
    fun resetShortcuts(): HomeLayout? = change { resetShortcuts(it) }

    private fun <T> change(update: HomeLayoutStore.(String) -> T): T? {
        val login = Session.login ?: return null
        val target = store ?: return null
        // If update throws, revision is not bumped and the exception reaches the caller.
        val value = target.update(login)
        revision++
        return value
    }
}
