/*
 * Draws a repository's language shares: languages are sorted by byte count, drawn as one thin
 * rounded bar of weighted segments, then listed one per row with a colour dot and percentage. Both
 * parts use the same order and the same colour index, so each dot matches its segment.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/** A colour per language, in the order of their shares (the last one repeats for the rest). */
private val languageColors = listOf(Color(0xFF3572A5), Color(0xFFF1E05A), Color(0xFFE34C26), Color(0xFF2EA043), Color(0xFF8250DF), Color(0xFF8B949E))

/** The repository's languages by bytes of code: one bar of their shares, then each language with its percentage. */
@Composable
fun LanguageBar(languages: Map<String, Long>, modifier: Modifier = Modifier) {
    // Clamped to at least 1 so an empty map or all-zero counts never divide by zero.
    val total = languages.values.sum().coerceAtLeast(1L).toFloat()
    val sorted = languages.entries.sortedByDescending { it.value }
    val colors = LocalAppColors.current
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp))) {
            // Zero-byte languages are skipped because a Row weight must be positive; they still
            // get a legend row at 0.0%.
            sorted.forEachIndexed { i, (_, bytes) ->
                if (bytes > 0) Box(Modifier.weight(bytes / total).fillMaxHeight().background(languageColors[minOf(i, languageColors.size - 1)]))
            }
        }
        sorted.forEachIndexed { i, (name, bytes) ->
            Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // From the sixth language on, every entry shares the last colour.
                Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(languageColors[minOf(i, languageColors.size - 1)]))
                // For 300 bytes of 1200, 300 * 100 / 1200 shows "25.0%".
                Text("$name ${"%.1f".format(bytes * 100 / total)}%", Modifier.padding(start = 6.dp), color = colors.textPrimary, fontSize = 13.sp)
            }
        }
    }
}
