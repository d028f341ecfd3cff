/*
 * Fills a lazy row with one item for each element of items, and renders each one through
 * ProjectColumnContent. Every column gets the same field, project detail, read-only flag, change
 * callback, navigation and shared edit, menu and dialog states.
 */
package screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import app.nav.NavigationController

/** LazyRow body: one keyed item per column in [items]. */
class ProjectColumnsRow(
    private val items: List<Any?>,
    private val field: ProjectField,
    private val detail: ProjectDetail,
    private val readOnly: Boolean,
    private val columnState: MutableState<*>,
    private val onChange: (Any?) -> Unit,
    private val navigation: NavigationController,
    private val context: Context,
    private val editState: MutableState<*>,
    private val menuState: MutableState<*>,
    private val dialogState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Lazy list keys must be unique, and Compose throws on a duplicate key; stable keys let a
        // column keep its item state when the list reorders.
        scope.items(items, key = ProjectColumnKey(9)) { column ->
            ProjectColumnContent(
                column,
                field,
                detail,
                readOnly,
                columnState,
                onChange,
                navigation,
                context,
                editState,
                menuState,
                dialogState,
            )
        }
    }
}
