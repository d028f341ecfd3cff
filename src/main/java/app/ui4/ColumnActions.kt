/*
 * Builds lazy list content chosen by kind. Kind 11 turns each string of the list into a full-width
 * text row with a divider below it, and a tap hands that string to the click function. Any other
 * kind throws.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * Lazy column content by kind; 11: the directory list of [DirectoryPicker]'s sheet, one row per directory, a tap
 * hands the directory to [onClick].
 */
class ColumnActions(
    private val items: List<String>,
    private val palette: ThemeColors,
    private val onClick: Function1<*, *>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // The click function comes in untyped and is cast to take a String, so the caller must
            // pass one that accepts the directory text.
            11 -> scope.items(items) { dir ->
                @Suppress("UNCHECKED_CAST")
                val click = onClick as (String) -> Any?
                Text(
                    dir,
                    modifier = Modifier.fillMaxWidth().clickable { click(dir) }.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = palette.primaryText,
                    fontSize = 14.sp,
                )
                // Every row gets a divider in the palette's edge colour, the last row included.
                HorizontalDivider(color = palette.edge)
            }
            else -> throw IllegalStateException("no list content $kind")
        }
    }
}
