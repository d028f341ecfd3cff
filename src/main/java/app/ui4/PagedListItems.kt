/*
 * Draws a column of text rows, one for each entry up to a page size, and hands the tapped entry to
 * a click handler. The class itself is the lazy item's content function, so a lazy list calls it
 * with its composer.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import compiled.composed

/**
 * The body of [PagedListContent]'s single item: one row per entry of the first page ([pageSize] entries), each
 * handing its entry to [onItemClick] when tapped while [enabled].
 */
class PagedListItems(
    private val enabled: Boolean,
    private val colors: ThemeColors,
    private val items: List<Any?>,
    private val pageSize: Int,
    private val onItemClick: (Any?) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The composable body runs through composed, using the composer and changed bits that the
     * caller passes in.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Column(Modifier.fillMaxWidth()) {
            // take caps the rows at pageSize. With 30 items and a pageSize of 10, only 10 rows
            // show. A pageSize of 0 shows no rows, a shorter list shows every entry, and a
            // negative pageSize makes take throw.
            for (item in items.take(pageSize)) {
                // A null entry shows as "null". While the rows are disabled, taps do nothing and
                // the text uses the secondary color.
                Text(
                    item.toString(),
                    modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = if (enabled) colors.primaryText else colors.textSecondary,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
