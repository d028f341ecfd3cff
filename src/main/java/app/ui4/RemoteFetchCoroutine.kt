/*
 * A suspend function whose kind picks one remote load for target. Kind 0 checks whether a gist is
 * starred, kind 1 loads a gist, kind 2 loads achievements and kind 3 loads pinned items. Any other
 * kind loads project detail. The Boolean argument is ignored.
 */
package app.ui4

import com.pelbevex.data.GitHub
import com.pelbevex.data.Projects
import com.pelbevex.data.Session
import com.pelbevex.data.Web
import app.base.wrapNullable

/** 从远程加载gist信息、成就、置顶等 */
class RemoteFetchCoroutine(
    val kind: Int,
    val target: String?,
) : suspend (Boolean) -> Any? {
    override suspend fun invoke(p1: Boolean): Any? = when (kind) {
        0 -> fetchStarred()
        1 -> fetchGist()
        2 -> fetchAchievements()
        3 -> fetchPinned()
        else -> fetchDetail()
    }

    /**
     * With no session token it returns false without any network call.
     */
    suspend fun fetchStarred(): Boolean =
        if (Session.token == null) false else GitHub.isGistStarred(target!!)

    suspend fun fetchGist(): Any? =
        wrapNullable(target?.let { GitHub.gist(it, true) })

    suspend fun fetchAchievements(): Any? =
        Web.achievements(target!!, true)

    // 加载失败时返回空列表
    suspend fun fetchPinned(): Any? =
        runCatching { GitHub.pinned(target!!) }.getOrDefault(emptyList())

    suspend fun fetchDetail(): Any? =
        Projects.detail(target!!)
}
