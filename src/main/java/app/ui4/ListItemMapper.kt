/*
 * Acts as a one-argument function whose kind picks what it does. Most kinds turn a list element
 * into a key or a test. Other kinds build fresh UI state, set an accessibility label or change a
 * setting. Every branch casts the argument without checking, so a caller must pass the type its
 * kind expects or a ClassCastException is thrown. Any kind above 28 falls to the unread-label
 * branch.
 */
package app.ui4

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.pelbevex.data.AppLogEntry
import com.pelbevex.data.Comment
import com.pelbevex.data.Content
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionCategory
import com.pelbevex.data.Event
import com.pelbevex.data.Issue
import com.pelbevex.data.Net
import com.pelbevex.data.Notification
import com.pelbevex.data.NotificationStore
import com.pelbevex.data.Pull
import com.pelbevex.data.RecentRepository
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.Session
import app.i18n.localized
import app.nav.Api2
import app.nav.Gists
import app.ui3.LambdaDispatcher
import app.nav.Screen
import app.ui4.UploadTriageState as UploadState
import java.util.Locale

class ListItemMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 4 both build a DiscussionPaginator on the entry's scope. They differ
            // only in the number passed (200 or 100) and in the item mapper handed over.
            0 -> DiscussionPaginator((o as Api2).scope, 200, ListItemMapper(1) as (DiscussionItem) -> Any)
            1 -> (o as Discussion).id
            2 -> (o as Discussion).id
            3 -> (o as DiscussionCategory).id
            4 -> DiscussionPaginator((o as Api2).scope, 100, LambdaDispatcher(28) as (DiscussionItem) -> Any)
            5 -> {
                (o as SemanticsPropertyReceiver).contentDescription = localized("搜索 GitHub")
                Unit
            }
            6 -> UploadState()
            // True for any entry whose type is not exactly "dir"; the comparison is
            // case-sensitive.
            7 -> (o as Content).type != "dir"
            8 -> (o as Content).name.lowercase(Locale.ROOT)
            9 -> SearchFilterState()
            10 -> o as Screen is Gists
            // Comment keys get a "c" prefix, so comment id 42 gives the key "c42".
            11 -> "c" + (o as Comment).id
            12 -> (o as RecentRepository).fullName.lowercase(Locale.ROOT)
            // The key joins the entry type and the query, so type T and query q give "T:q". The
            // same query saved under another type therefore gets a distinct key.
            13 -> (o as SearchHistoryEntry).type.toString() + ":" + o.query
            14 -> (o as Event).id
            15 -> {
                val issue = o as Issue
                // True only for issues with no linked pull request.
                issue.pullRequest == null
            }

            16 -> (o as Issue).id
            17 -> (o as Issue).id
            18 -> (o as Pull).id
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(false)
            21 -> (o as AppLogEntry).id
            22 -> Session.setTheme(o as Int)
            23 -> Net.changeMode(o as Int)
            // A null login is replaced with an empty string before stored notifications are read.
            24 -> NotificationState(NotificationStore.read(((o as Api2).login ?: "")))
            25 -> SnackbarHostState()
            26 -> (o as Notification).repository.id
            27 -> (o as Notification).id
            28 -> (o as Notification).id
            else -> {
                (o as SemanticsPropertyReceiver).contentDescription = localized("未读")
                Unit
            }
        }
    }
}
