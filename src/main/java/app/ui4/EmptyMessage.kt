/*
 * Draws the centred empty state of a list: a title, a hint under it, then whatever content the
 * caller adds below, all coloured from the current theme.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/**
 * A list's empty state: a centred [title] and, below it, a [hint] on what to do or what may still come, then
 * [below] (an action, say).
 */
@Composable
fun emptyMessage(title: String, hint: String, below: @Composable ColumnScope.() -> Unit = {}) {
    // Colours come from the composition local, so the message follows whichever theme is provided
    // above it.
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Title and hint are both centre-aligned, so a long hint that wraps stays centred.
        Text(title, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(6.dp))
        Text(hint, color = colors.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center)
        // The content runs in this ColumnScope, so it stacks under the hint and is centred like
        // the texts; the default empty lambda adds nothing.
        below()
    }
}
