package app.ui4

import com.pelbevex.data.LocalNotifications
import com.pelbevex.data.Notification
import g2.*

/** 通知状态 */
class NotificationState(saved: LocalNotifications) {
    /**
     * Every set is seeded from the saved snapshot; the pending collections always start empty.
     */
    val known = v2.t_2<String>().apply { addAll(saved.known) }
    val read = v2.t_2<String>().apply { addAll(saved.read) }
    val unread = v2.t_2<String>().apply { addAll(saved.unread) }
    val doneIds = v2.t_2<String>().apply { addAll(saved.done.map { it.id }) }
    val done = v2.t_2<Notification>().apply { addAll(saved.done) }
    val pendingIds = v2.t_2<String>()
    val ignored = v2.t_2<String>().apply { addAll(saved.ignored) }
    val pendingSet = v2.w_2<String, Boolean>()
    val pendingDone = v2.w_2<String, Boolean>()
    private val searchQuery: g2.n1_2<String?> = g2.s_2.A(null)
    val pageIndex = g2.k1_2(0)
    val pageCount = g2.k1_2(0)
    val isRefreshing: g2.n1_2<Boolean> = g2.s_2.A(false)

    fun getSearchQuery(): String? = searchQuery.value

    fun markRead(id: String) {
        unread.remove(id)
        if (!read.contains(id)) read.add(id)
    }

    /**
     * Keeps at most one entry per id in done, with the latest record first.
     */
    fun recordDone(n: Notification) {
        if (!doneIds.contains(n.id)) doneIds.add(n.id)
        // 移除旧记录后放到最前
        done.removeAll { it.id == n.id }
        val index = 0
        done.add(index, n)
    }

    fun setSearchQuery(s: String?) { searchQuery.value = s }

    /** 是否未读 */
    fun isUnread(n: Notification): Boolean {
        if (doneIds.contains(n.id)) return false
        if (unread.contains(n.id)) return true
        if (n.unread && !read.contains(n.id)) return true
        return false
    }
}
