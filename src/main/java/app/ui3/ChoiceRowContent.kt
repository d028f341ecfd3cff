/*
 * Renders one selectable item per label, either as segmented buttons or as filter chips. The item
 * whose index equals selected is marked, and a tap reports that item's index through onSelect.
 */
package app.ui3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ChoiceRowContent(
    private val labels: List<String>,
    private val selected: Int,
    private val onSelect: (Int) -> Unit,
    private val variant: Int
) {
    // variant 0: segmented button row, otherwise: chips in a flow row
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            // Variant 0 requires the caller to pass a SingleChoiceSegmentedButtonRowScope; any
            // other scope object fails this cast at runtime.
            0 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                // itemShape derives each button's shape from its index and the total count, so
                // only the ends of the row get outer rounded corners.
                labels.forEachIndexed { i, label ->
                    SegmentedButton(
                        selected = selected == i,
                        onClick = { onSelect(i) },
                        shape = SegmentedButtonDefaults.itemShape(i, labels.size),
                        label = { Text(label) }
                    )
                }
            }
            else -> labels.forEachIndexed { i, label ->
                FilterChip(
                    selected = selected == i,
                    onClick = { onSelect(i) },
                    label = { Text(label) }
                )
            }
        }
    }
}
