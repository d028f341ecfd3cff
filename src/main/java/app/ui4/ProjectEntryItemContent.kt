package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.nav.NavigationController
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem

/**
 * A row of a project's items as ProjectEntriesContent lists them: the item's card ([ProjectItemRow], the same
 * captures), its card field the view's [field] or, where the view groups nothing, the title.
 */
class ProjectEntryItemContent(
    private val project: ProjectDetail, private val field: ProjectField?, private val onLongPress: (ProjectItem) -> Unit,
    private val navigator: NavigationController, private val context: Context, private val editable: Boolean,
    private val editState: g2.e1_2, private val removeState: g2.e1_2, private val selected: g2.e1_2,
) : (LazyItemScope, ProjectItem, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, item: ProjectItem, composer: Composer, changed: Int) =
        ProjectItemRow(
            project, field ?: ProjectField("", "Title", "TITLE"), onLongPress, navigator, context, editable, editState, removeState, selected,
        ).invoke(item, composer, changed shr 3)
}

/** The key of a project's listed items (kind 10): the item's id. */
class Spacer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ProjectItem).id
}
