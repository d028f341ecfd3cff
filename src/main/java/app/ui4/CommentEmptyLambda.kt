/*
 * Builds the lazy-list item shown when a comment list is empty: one muted 13sp line of text with
 * 16dp horizontal and 8dp vertical padding.
 */
package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors

/**
 * Kind 0 selects the first prompt text, and every other kind, including unknown values, gets the
 * second. Both fall back to the same short string when canComment is false.
 */
fun CommentEmptyLambda(
    kind: Int,
    colors: ThemeColors,
    canComment: Boolean
): @Composable LazyItemScope.() -> Unit = when (kind) {
    0 -> {
        {
            Text(
                text = Strings.tr(if (canComment) "还没有评论，点按上方「回复」参与讨论" else "还没有评论"),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = colors.secondaryText,
                fontSize = 13.sp
            )
        }
    }
    else -> {
        {
            Text(
                text = Strings.tr(if (canComment) "还没有评论，在下方发表第一条评论" else "还没有评论"),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = colors.secondaryText,
                fontSize = 13.sp
            )
        }
    }
}
