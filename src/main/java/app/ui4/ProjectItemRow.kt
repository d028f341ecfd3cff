package app.ui4

import android.content.Context
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import app.nav.NavigationController
import g2.*

/**
 * Builds the card for one project item with a long-press handler that passes the item to onSelect and a
 * click handler that opens it.
 */
class ProjectItemRow(
    val detail: ProjectDetail,
    val field: ProjectField,
    val onSelect: Function1<*, *>,
    val navigationController: NavigationController,
    val context: Context,
    val editable: Boolean,
    val nameState: g2.e1_2,
    val draftState: g2.e1_2,
    val errorState: g2.e1_2
) : Function3<ProjectItem, g2.i0_2, Int, Unit> {
    override fun invoke(item: ProjectItem, composer: g2.i0_2, changed: Int) {
        val context = context
        val draftState = draftState
        val editable = editable
        val field = field
        val labelText = ProfileComposables.buildItemMenu(editable, field, nameState, context, draftState, item)
        val onSelect = onSelect
        // The select lambda captures onSelect and item, so a change to either forces a new lambda.
        val selectChanged = composer.f(onSelect) or composer.h(item)
        var onClick = composer.O()
        val empty = g2.m_2.a
        if (selectChanged || onClick === empty) {
            @Suppress("UNCHECKED_CAST")
            onClick = { (onSelect as (ProjectItem) -> Unit)(item) }
            composer.m0(onClick)
        }
        val onClickAction = onClick as () -> Unit
        // The open action (ProfileComposables.openProjectItem) captures the navigation controller, context and item, and is rebuilt
        // when any of them change identity.
        val repoChanged =  composer.h(navigationController) or  composer.h(context) or  composer.h(item)
        var onDelete = composer.O()
        if (repoChanged || onDelete === empty) {
            onDelete = StarListActionCallback(item, navigationController, context, errorState, 3)
            composer.m0(onDelete)
        }
        val onDeleteAction = onDelete as () -> Unit
        val q = c1.p_2.n(x2.n_2.a, false, null, null, null, onClickAction, onDeleteAction, 239)
        // Only the low change bits for item are forwarded to the card.
        ProfileComposables.ProjectItemCard(item, detail, field, labelText, q, composer, changed and 0x000000e)
    }
}
