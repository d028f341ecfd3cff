package app.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.i18n.trFormat
import com.pelbevex.data.RecentRepository
import com.pelbevex.data.SearchHistoryEntry

// Accessibility description of the button that removes a recently viewed repository
internal fun removeRecentDescription(itemToRemove: RecentRepository): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = trFormat("移除最近浏览：{0}", itemToRemove.fullName)
}

// Accessibility description of the button that removes a search history entry
internal fun removeSearchHistoryDescription(queryToRemove: SearchHistoryEntry): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = trFormat("移除搜索历史：{0}", queryToRemove.query)
}
