/*
 * Draws one count cell, a value over its label, in a centred column. Stat is the composable form.
 * stat is the static entry that takes a Composer and changed flags and hands a call of Stat to
 * compiled.composed.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import compiled.composed

/** The count cells of the comparison summary (app.ui4.ComparisonSummary), beside its line-change column. */
object StatCells {
    /** [value] large over its [label], centred, set like the summary's line-change column. */
    @Composable
    fun Stat(value: String, label: String, modifier: Modifier) {
        // The colours come from the nearest LocalAppColors provider at this point of composition.
        val colors = LocalAppColors.current
        // The caller's modifier comes first and the 10dp vertical padding is added after it.
        // Horizontal centring puts the shorter text under the middle of the longer one.
        Column(modifier.padding(vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // With maxLines = 1, a long value is cut to one line instead of wrapping.
            Text(value, color = colors.primaryText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp, maxLines = 1)
            Text(label, color = colors.textSecondary, fontSize = 11.sp, maxLines = 1)
        }
    }

    @JvmStatic
    fun stat(value: String, label: String, modifier: Modifier, composer: Composer, changed: Int) =
        composed(composer, changed) { Stat(value, label, modifier) }
}
