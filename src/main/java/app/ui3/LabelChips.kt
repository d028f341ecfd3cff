package app.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The label names of a project card as small outlined tags in [color], ending the card's type row;
 * it brings the row's top spacing and the card's end margin.
 */
@Composable
fun LabelChips(labels: List<String>, color: Color) {
    Row(
        Modifier.padding(start = 6.dp, top = 10.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (label in labels) {
            Text(
                label,
                Modifier.border(1.dp, color, RoundedCornerShape(10.dp)).padding(horizontal = 6.dp, vertical = 1.dp),
                color = color,
                fontSize = 11.sp,
                maxLines = 1,
            )
        }
    }
}
