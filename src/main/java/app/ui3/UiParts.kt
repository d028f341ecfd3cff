package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalAppColors

/** Small text pieces of the slots (ComposableSlot). */
object UiParts {
    /** [text] on one line, cut with an ellipsis (ComposableSlot kind 2). */
    @Composable
    fun lineText(text: String) = Text(text, color = LocalAppColors.current.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
