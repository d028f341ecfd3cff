/*
 * Click handler for one notification row, where kind selects the action. Kind 0 toggles read
 * state, kind 1 hands the single thread id to markThreadsPending with false, and any other kind
 * restores the thread. Kind 0 and the restore path act only when getSearchQuery returns null and
 * the thread has no inFlight entry. They put the id into inFlight before launching work in Api2's
 * coroutineScope, so repeated taps are ignored until that entry is gone.
 */
package app.ui4

import android.content.Context
import app.nav.Api2
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.Notification
import kotlinx.coroutines.launch

// kotlin.jvm.functions.Function0 implementation.
class NotificationAction(private val notification: Notification, private val store: NotificationState, private val scope: Api2, private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val unreadIds = store.localUnreadIds
                val readIds = store.localReadIds
                val account = store.getSearchQuery()
                val inFlight = store.inFlight

                // The thread is left untouched, with no toast or badge change, if a search query
                // is set, or the id is in inFlight or in processing.
                val isUnread: Boolean
                if (account == null) {
                    if (!inFlight.containsKey(notification.id)) {
                        if (!store.processing.containsKey(notification.id)) {
                            isUnread = store.isUnread(notification)
                            
                            if (!isUnread) {
                                // Case 2: Currently read. Mark as unread locally.
                                val threadId = notification.id
                                // The contains check prevents a duplicate entry if the collection
                                // allows duplicates.
                                if (!unreadIds.contains(threadId)) {
                                    unreadIds.add(threadId)
                                }
                                // Removing the id from readIds keeps it out of both local sets at
                                // once; marking as unread never sends a request.
                                readIds.remove(threadId)
                                updateBadgeCount(1)
                                val toastMsg = Strings.get("已在本机标为未读（GitHub 不支持远程标为未读）")
                                IssueUiUtils.showToast(context, toastMsg)
                            } else {
                                // Case 1: Currently unread. Mark as read.
                                val wasRead = readIds.contains(notification.id)
                                val wasUnread = unreadIds.contains(notification.id)
                                store.markRead(notification.id)
                                updateBadgeCount(-1)
                                
                                // A request is launched only when the server still reports the
                                // thread unread and it was not already in readIds. A thread that
                                // was unread only through the local set is marked read locally
                                // without a request.
                                if (notification.unread && !wasRead) {
                                    inFlight.put(notification.id, true)
                                    scope.coroutineScope.launch { screens.markReadEffect(notification, store, wasRead, wasUnread, context) }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val ids = listOf(notification.id)
                markThreadsPending(store, scope, context, ids, false)
            }
            else -> {
                val threadId = notification.id
                val inFlight = store.inFlight
                val account = store.getSearchQuery()
                
                if (account == null) {
                    if (!inFlight.containsKey(threadId)) {
                        // Only ids in eligibleIds can be restored; any other id does nothing.
                        if (store.eligibleIds.contains(threadId)) {
                            inFlight.put(threadId, true)
                            scope.coroutineScope.launch(block = restoreThread(threadId, store, context))
                        }
                    }
                }
            }
        }
    }
}
