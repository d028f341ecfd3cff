package app.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.screens.removeRecentDescription
import app.ui.screens.removeSearchHistoryDescription
import com.pelbevex.data.RecentRepository
import com.pelbevex.data.SearchHistoryEntry

/**
 * The semantics block of a recent-list row's remove button (ListItemContent kinds 1 and 2), chosen by [kind]: 7 names
 * the recently viewed repository [item], 8 the search history entry [item] (app.ui.screens' removeRecentDescription
 * and removeSearchHistoryDescription).
 */
class ActionCallbacks(private val kind: Int, private val item: Any?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val describe = if (kind == 7) {
            removeRecentDescription(item as RecentRepository)
        } else {
            removeSearchHistoryDescription(item as SearchHistoryEntry)
        }
        receiver.describe()
    }
}
