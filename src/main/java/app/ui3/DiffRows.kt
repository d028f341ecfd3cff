/*
 * Draws one unified-diff line: the line's kind picks both a palette background and a marker, and
 * the marker sits in a fixed-width column ahead of the code text.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ThemeColors

/** One diff line of the file at [path]: its marker and text in the code style, on the added or removed background. */
@Composable
fun DiffLineRow(line: DiffLine, palette: ThemeColors, path: String) {
    // Any kind other than '+' or '-' gets a transparent background, so context lines show whatever
    // lies behind the row.
    val background = when (line.kind) {
        '+' -> palette.addedBackground
        '-' -> palette.removedBackground
        else -> Color.Transparent
    }
    // Removed lines are marked with a minus sign character rather than the hyphen used as their
    // kind. Context lines get an empty marker but keep the 12dp column, so all text stays aligned.
    val marker = when (line.kind) {
        '+' -> "+"
        '-' -> "−"
        else -> ""
    }
    Row(
        Modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 8.dp, vertical = 1.dp)
    ) {
        Text(marker, Modifier.width(12.dp), palette.textSecondary, style = AppTheme.codeStyle)
        Text(line.text, Modifier.weight(1f), palette.textPrimary, style = AppTheme.codeStyle)
    }
}
