package components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.i18n.Strings
import app.ui3.FormControls
import app.ui4.StarList

/**
 * The rows of the repository's lists sheet (StarListSheetContent; kind 2): each device list with its tick and its
 * count. A tick changes the row in [lists] and marks it waiting to be saved ([pending]; the sheet's SheetActions
 * saves it); nothing is ticked while the lists load or save, and an unstarred repository ([isStarred] false) may
 * only leave the lists it is in.
 */
class StarListChoiceList(
    private val lists: MutableState<List<StarList>?>,
    private val pending: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val isStarred: MutableState<Boolean?>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(lists.value.orEmpty(), key = { it.list.id }) { row ->
            val enabled = !saving.value && !loading.value && (row.selected || isStarred.value != false)
            FormControls.showCheckmark(
                row.list.name, Strings.format("{0} 个仓库", row.list.repositories.size), row.selected, enabled,
                { on: Boolean ->
                    lists.value = lists.value?.map { if (it.list.id == row.list.id) it.copy(selected = on) else it }
                    pending.value = true
                },
                currentComposer, 0, 0,
            )
        }
    }
}
