/*
 * Composes one of four contributor-screen rows, chosen by kind. All of them read or write one
 * shared MutableState supplied by the caller. The empty-state row only reads the state as a scan
 * status. The two category rows map its value to a radio index and write the chosen entry back.
 * The add button only writes true. The caller must put the type that its kind expects into the
 * state, because the cast below is unchecked.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.i18n.Strings
import app.ui3.EventFilter as ContributorCategory
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorScanPhase

/**
 * Rows of the contributor screens; [state] holds a different value per kind:
 * - 0: **Empty state** (a [ContributorListState]). Distinguishes
 *   "still scanning" from "nothing matched".
 * - 1 and any other above 2: **Category radio group**, one option per
 *   [ContributorCategory] entry; selecting one stores it in [state].
 * - 2: **Toolbar "add"** button.
 */
internal class ContributorItems(
    state: MutableState<*>,
    private val kind: Int,
) : (Any, Composer, Int) -> Unit {
    /**
     * If the value has the wrong type, EmptyState fails when it casts it, while the category rows
     * just find no selected index.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(scope: Any, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        when (kind) {
            0 -> EmptyState()
            1 -> CategoryChipRow()
            2 -> AddButton()
            else -> CategoryPickerRow()
        }
    }

    @Composable private fun EmptyState() {
        var hint: String
        if ((state.value as ContributorListState).scanPhase == ContributorScanPhase.Scanning) {
            hint = Strings.get("仍在检索其余贡献者，匹配项会陆续出现。")
        } else {
            hint = Strings.get("可以输入完整登录名，在整个仓库中查找。")
        }
        emptyMessage(Strings.get("已加载的贡献者中没有匹配项"), hint)
    }

    @Composable private fun CategoryChipRow() {
        val label = ContributorCategory.entries.map { e ->
            Strings.label(e.key, "cat")
        }
        val category = state.value
        // Gives -1 when the stored value is not a category entry, for example when it is null.
        val selectedIndex = ContributorCategory.entries.indexOf(category)
        // Keyed on state, so the callback is rebuilt only when a different state object is passed
        // in; a tap stores entries[index].
        val radioSelectionChanged = remember(state) {
            { index: Int -> state.value = ContributorCategory.entries[index] }
        }
        FormControls.showRadioGroup(label, selectedIndex, radioSelectionChanged = radioSelectionChanged)
    }

    @Composable private fun AddButton() {
        // Nothing in this class sets the flag back to false.
        val clickAction = remember { { state.value = true } }
        IssueUiUtils.IconButton(R.drawable.oc_plus, clickAction)
    }

    @Composable private fun CategoryPickerRow() {
        val label = ContributorCategory.entries.map { e ->
            Strings.label(e.key, "cat")
        }
        val category = state.value
        val selectedIndex = ContributorCategory.entries.indexOf(category)
        val radioSelectionChanged = remember(state) {
            { index: Int -> state.value = ContributorCategory.entries[index] }
        }
        FormControls.showRadioGroup(label, selectedIndex, radioSelectionChanged = radioSelectionChanged)
    }
}
