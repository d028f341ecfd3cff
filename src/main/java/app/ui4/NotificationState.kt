package app.ui4

import app.nav.Api2
import com.pelbevex.data.LocalNotifications
import com.pelbevex.data.NotificationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pelbevex.data.Notification
import g2.*

/** 通知状态 */
class NotificationState(saved: LocalNotifications) {
    /**
     * Every set is seeded from the saved snapshot; the pending collections always start empty.
     */
    val known = v2.t_2<Notification>().apply { addAll(saved.known) }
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

    // The same sets and values under the names the notification screen uses.
    /** Notifications seen before; those whose id is in [retainedIds] stay listed. */
    val retained get() = known
    /** Ids marked unread on this device. */
    val retainedIds get() = unread
    /** Ids marked read on this device. */
    val readIds get() = read
    /** [retainedIds] and [readIds] under the names the notification actions use. */
    val localUnreadIds get() = unread
    val localReadIds get() = read
    val markedUnread get() = unread
    val markedRead get() = read
    /** Notifications marked done, latest first. */
    val doneItems get() = done
    /** Threads with a request on its way. */
    val inFlight get() = pendingSet
    /** Threads whose unsubscribe or ignore request runs. */
    val processing get() = pendingDone
    /** Ids whose subscription can be restored: the ignored threads. */
    val eligibleIds get() = ignored
    /** Under the names restoreThread reads: the threads being restored ([inFlight]), unsubscribed and ignored. */
    val restoringThreads get() = pendingSet
    val unsubscribedThreads get() = pendingIds
    val hiddenThreads get() = ignored
    /** What a done mark replaced, by id, until the done request settles (undo restores it). */
    val pendingSnapshots = v2.w_2<String, DoneSnapshot>()
    /** The same, as the notification toolbar reads it (ProjectPageLambda kind 1: mark all read waits for it). */
    val queuedIds get() = pendingSnapshots
    /** Progress of the running batch. */
    val progressDone get() = pageIndex
    val progressTotal get() = pageCount
    /** Set to stop the running batch. */
    val cancelRequested get() = isRefreshing
    /** Ids hidden on every tab: the threads marked done. */
    val dismissedIds get() = doneIds
    /** Ids of the ignored threads, marked muted in the list. */
    val mutedIds get() = ignored

    /** The label of the running batch, or null when none runs. */
    fun busyLabel(): String? = getSearchQuery()

    fun setBusyLabel(label: String?) = setSearchQuery(label)

    /**
     * Seeds the saved sets again from the saved snapshot of [appState]'s account, read off the main
     * thread; the pending collections stay as they are. Without a signed-in account nothing changes.
     */
    suspend fun refresh(appState: Api2) {
        val login = appState.login ?: return
        val saved = withContext(Dispatchers.IO) { NotificationStore.read(login) }
        known.clear(); known.addAll(saved.known)
        read.clear(); read.addAll(saved.read)
        unread.clear(); unread.addAll(saved.unread)
        doneIds.clear(); doneIds.addAll(saved.done.map { it.id })
        done.clear(); done.addAll(saved.done)
        ignored.clear(); ignored.addAll(saved.ignored)
    }

    /** 是否未读 */
    fun isUnread(n: Notification): Boolean {
        if (doneIds.contains(n.id)) return false
        if (unread.contains(n.id)) return true
        if (n.unread && !read.contains(n.id)) return true
        return false
    }
}
