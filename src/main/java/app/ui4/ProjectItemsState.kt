package app.ui4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.ProjectItem
import model.ProjectRef

/**
 * The items of a project's flat list (ProjectPageLambda) as observable state: the page they came
 * from, the items themselves, and where the next page starts.
 */
class ProjectItemsState {
    /** The project and page the shown items came from, or null before any were set. */
    var ref: ProjectRef? by mutableStateOf(null)
        private set

    val items = mutableStateListOf<ProjectItem>()

    var endCursor: String? by mutableStateOf(null)
        private set

    var hasNext: Boolean by mutableStateOf(false)
        private set

    /** Replaces the shown items with [page]'s, read for [ref]. */
    fun setItems(ref: ProjectRef, page: DiscussionPage<ProjectItem>) {
        this.ref = ref
        items.clear()
        items.addAll(page.items)
        endCursor = page.endCursor
        hasNext = page.hasNext
    }
}
