package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalAppColors

/** Small text pieces of the slots (ComposableSlot). */
object UiParts {
    /** [text] on one line, cut with an ellipsis (ComposableSlot kind 2). */
    @Composable
    fun lineText(text: String) = Text(text, color = LocalAppColors.current.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)

    /** The [icon] resource in [tint] (a colour or its packed value), [size] dp (16 for 0): CountBadge's leading icon. */
    @Composable
    fun icon(icon: Int, tint: Any, size: Float, modifier: Modifier?, description: String?) = IssueUiUtils.IconImage(
        icon, tint as? Color ?: Color(tint as ULong), if (size > 0f) size else 16f, modifier ?: Modifier, description,
    )
}
