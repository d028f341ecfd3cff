package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The label names of a project card as small tags ([Pill]) in [color], ending the card's type row;
 * it brings the row's top spacing and the card's end margin.
 */
@Composable
fun LabelChips(labels: List<String>, color: Color) {
    Row(
        Modifier.padding(start = 6.dp, top = 10.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (label in labels) {
            Pill(label, color)
        }
    }
}
