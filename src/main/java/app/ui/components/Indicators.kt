/*
 * Draws a spinner in the accent colour with a label under it, centred in the space the modifier
 * gives. The composable form lays it out. The JvmStatic form, taking a composer and changed flags,
 * swaps a null modifier for Modifier and hands off through composed.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import compiled.composed

/** Progress indicators the screens share. */
object Indicators {
    /** A spinner with [label] under it, in the middle of the space [modifier] gives (the file viewer while a file loads). */
    @Composable
    @JvmName("progressComposable")
    fun progress(label: String, modifier: Modifier = Modifier) {
        val colors = LocalAppColors.current
        // spacedBy with CenterVertically puts 12dp between spinner and label and centres the pair
        // vertically. The pair only looks centred when the modifier gives more room than the two
        // items need.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = colors.accent, strokeWidth = 2.5.dp)
            Text(label, color = colors.textSecondary, fontSize = 13.sp)
        }
    }

    @JvmStatic
    fun progress(label: String, modifier: Modifier?, composer: Composer, changed: Int) {
        composed(composer, changed) { progress(label, modifier ?: Modifier) }
    }
}
