/*
 * Compose content for a lazy list item and a flow row. GistItemsContent shows a hint from
 * Strings.translate when the list is empty and otherwise passes the whole list to ListSection;
 * GistItemsFlow draws one row per label and value pair, in the order the list gives them.
 */
package app.ui4

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.CopilotAssign
import app.i18n.Strings
import app.ui3.AvatarImage
import app.ui4.ShortcutGrid as ListSection
import app.ui3.IssueUiUtils.IconImage
import app.theme.ThemeColors

@Composable
internal fun LazyItemScope.GistItemsContent(items: ArrayList<*>, theme: ThemeColors) {
    if (items.isEmpty()) {
        Text(
            Strings.translate("所有快捷入口都已隐藏，点「编辑」可重新显示"),
            Modifier.padding(horizontal = 16.dp),
            color = theme.secondaryText,
            fontSize = 13.sp,
        )
    } else {
        ListSection(items)
    }
}

@Composable
internal fun FlowRowScope.GistItemsFlow(items: ArrayList<Pair<String, String>>, theme: ThemeColors) {
    for (labeledValue in items) {
        val label = labeledValue.first
        val value = labeledValue.second
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A label that CopilotAssign.isCopilot accepts gets a fixed 18 dp icon tinted with the
            // primary text colour; any other label gets the pair's second value passed to
            // AvatarImage.
            if (CopilotAssign.isCopilot(label)) {
                IconImage(R.drawable.oc_copilot, theme.primaryText, 18.dp)
            } else {
                AvatarImage(value, 18.dp)
            }
            // Keeps a 4 dp gap between the icon and the label.
            Spacer(Modifier.width(4.dp))
            Text(label, color = theme.primaryText, fontSize = 13.sp)
        }
    }
}
