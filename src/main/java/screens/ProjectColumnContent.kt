package screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.nav.NavigationController
import app.ui4.DiscussionComponents
import app.ui4.ProjectItemRow
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField

/** The key of a board column in [ProjectColumnsRow]'s lazy row (kind 9): the column's [ProjectColumn.key]. */
class ProjectColumnKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(column: Any?): Any = (column as ProjectColumn).key
}

/**
 * One board column of [ProjectColumnsRow]: its header, whose add button makes it the [columnState]'s column, over
 * one [ProjectItemRow] card per item (as app.ui4.ProjectColumnItem draws it for an index).
 */
@Composable
fun ProjectColumnContent(
    column: Any?,
    field: ProjectField,
    detail: ProjectDetail,
    editable: Boolean,
    columnState: MutableState<*>,
    onChange: (Any?) -> Unit,
    navigation: NavigationController,
    context: Context,
    editState: MutableState<*>,
    menuState: MutableState<*>,
    dialogState: MutableState<*>,
) {
    column as ProjectColumn
    @Suppress("UNCHECKED_CAST")
    val onAdd = remember(column) { { (columnState as MutableState<Any?>).value = column } }
    @Suppress("UNCHECKED_CAST")
    val row = ProjectItemRow(
        detail, field, onChange, navigation, context, editable,
        editState as MutableState<Any?>, menuState as MutableState<Any?>, dialogState as MutableState<Any?>,
    )
    DiscussionComponents.BoardColumn(column, field, detail, editable, onAdd) { item -> row(item, currentComposer, 0) }
}
