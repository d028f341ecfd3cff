/*
 * Supplies composable row and page content in two modes chosen by kind. Kind 0 draws one project
 * item as a clickable card with a long-press action and an item menu. Any other kind, which is 1
 * from the second constructor, draws a paged release list whose rows are built by ReleaseListBody.
 * Both public constructors map their named parameters onto the generic slots first to fifth, and
 * invoke casts them back in the same order. The same instance is invoked once per row or page,
 * with arg as the item or the padding.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.ReleasePagingState
import app.nav.ReleaseSelection
import app.ui3.IssueUiUtils
import app.ui4.ProfileComposables.ProjectItemCard
import app.ui4.RepoActionDispatcher as NewReleaseAction
import app.ui4.RowContentLambda as ReleaseListBody

class ReleaseDialogContent private constructor(
    val kind: Int,
    val canEdit: Boolean,
    val navigator: NavigationController,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val context: Context,
    val state: MutableState<*>,
) {

    /**
     * Release mode is kind 1: first is owner, second is repo, third is the paging source, fourth
     * is the selection, fifth is the snapshot map, and canCreate fills canEdit.
     */
    constructor(
        context: Context,
        dialogState: MutableState<*>,
        owner: String,
        repo: String,
        runner: ReleaseSelection,
        navigator: NavigationController,
        source: ReleasePagingState,
        snapshotState: SnapshotStateMap<Long, Boolean>,
        canCreate: Boolean,
    ) : this(1, canCreate, navigator, owner, repo, source, runner, snapshotState, context, dialogState)

    /**
     * Project mode is kind 0: first is detail, second is field, third is onLongPress, fourth is
     * menuState, fifth is selectionState, and valueState fills state.
     */
    constructor(
        detail: ProjectDetail,
        field: ProjectField,
        onLongPress: (ProjectItem) -> Unit,
        navigator: NavigationController,
        context: Context,
        canEdit: Boolean,
        valueState: MutableState<*>,
        menuState: MutableState<*>,
        selectionState: MutableState<*>,
    ) : this(0, canEdit, navigator, detail, field, onLongPress, menuState, selectionState, context, valueState)

    @Composable
    operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val detail = first as ProjectDetail
                val field = second as ProjectField
                val onLongPress = third as (ProjectItem) -> Unit
                val menuState = fourth as MutableState<*>
                val selectionState = fifth as MutableState<*>
                val item = arg as ProjectItem
                // The menu depends on canEdit, the field, the value state and the menu state, so
                // read-only cards get menus built with canEdit false.
                val actions = ProfileComposables.buildItemMenu(canEdit, field, state as MutableState<Any?>, context, menuState as MutableState<Any?>, item)
                // Keyed on onLongPress and item, so combinedClickable receives the same lambda
                // across recompositions until one of them changes.
                val onLongClick = remember(onLongPress, item) { { onLongPress(item) } }
                // selectionState is not a key, so a new selectionState instance alone does not
                // rebuild this callback.
                val onClick = remember(navigator, context, item) {
                    StarListActionCallback(item, navigator, context, selectionState, 20) as () -> Unit
                }
                ProjectItemCard(
                    item,
                    detail,
                    field,
                    actions,
                    Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick),
                )
            }
            else -> {
                val owner = first as String
                val repo = second as String
                val source = third as ReleasePagingState
                val runner = fourth as ReleaseSelection
                val snapshotState = fifth as SnapshotStateMap<Long, Boolean>
                val pad = arg as PaddingValues
                val modifier = Modifier.padding(pad)
                val emptyText = Strings.tr("还没有发布版本")
                // The action label and the onCreate callback both follow canEdit, so a read-only
                // list shows the refresh label with a null callback.
                val actionText = Strings.tr(if (canEdit) "新建 Release" else "刷新")
                val onCreate = if (canEdit) {
                    remember(navigator, owner, repo) { NewReleaseAction(navigator, owner, repo, 5) }
                } else {
                    null
                }
                IssueUiUtils.PagedScreen(
                    source,
                    modifier,
                    null,
                    emptyText,
                    0,
                    actionText,
                    onCreate,
                    false,
                    false,
                ) { item ->
                    ReleaseListBody(context, state as MutableState<Any?>, owner, repo, runner, navigator, source, snapshotState, canEdit)(this, item!!)
                }
            }
        }
    }
}
