/*
 * Draws a sort choice dropdown followed by an add chip inside a FlowRow. The Composer-taking
 * invoke forwards to the composable operator.
 */
package app.ui4

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.ui3.FormControls

class SortChoiceRow(
    val choices: List<SortChoice>,
    val selectedIndex: Int,
    val onSelect: (Int) -> Unit,
    val editable: Boolean,
    val selected: Boolean,
    val onAdd: () -> Unit,
) : (Any?, Composer, Int) -> Unit {
    /** The compiled form a remembered composable lambda (SortBar's FlowRow content) calls. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        compiled.composed(composer, changed) { invoke(scope as FlowRowScope) }

    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // The label comes from choices[selectedIndex], so selectedIndex must be a valid index; the
        // fifth flag is true only when editable and the index is not 0.
        FormControls.Dropdown(
            choices[selectedIndex].label,
            choices.map { choice -> choice.label },
            remember(onSelect) { a1.g1_2(8, onSelect) },
            null,
            editable && selectedIndex != 0,
            editable,
        )
        ClickableChip(onAdd, selected, editable)
    }
}
