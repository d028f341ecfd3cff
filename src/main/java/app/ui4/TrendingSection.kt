/*
 * Draws a lazy-list section header: a flame icon and title on one side, an option dropdown on the
 * other, then a divider. The dropdown labels are the second elements of items. listState holds the
 * chosen index, which is read to show the current label and written by the dropdown callback.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import app.i18n.tr
import app.theme.ThemeColors as Palette
import app.ui3.IssueUiUtils.DrawableIcon
import app.ui3.FormControls.OptionDropdown
import app.ui3.IssueUiUtils.SectionDivider

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.TrendingSection(items: List<Pair<Any?, String>>, listState: MutableIntState, summary: Palette) {
    // SpaceBetween pushes the title row and the dropdown to opposite edges. When both do not fit
    // on one line, the dropdown wraps below with 8 dp between lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DrawableIcon(R.drawable.oc_flame, summary.accent, 18, Modifier.padding(end = 6.dp))
            Text(
                text = tr("新晋热门仓库"),
                color = summary.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        OptionDropdown(
            items[listState.intValue].second,
            items.map { it.second },
            { listState.intValue = it },
        )
    }
    SectionDivider()
}
