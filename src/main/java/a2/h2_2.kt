package a2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.ui3.IssueUiUtils
import app.widget.rememberThemeColor
import com.pelbevex.R
import com.pelbevex.data.InboxItem
import com.pelbevex.data.Label
import compiled.composed

/**
 * Composable bodies that R8 merged into one class, [kind] picks the body. 14: the labels of
 * [data] (a list) as chips in a flow row; 17: one row of the notifications widget, the thread
 * [data]'s title over its repository.
 */
class h2_2(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            14 -> LabelChips(scope as FlowRowScope, data as List<*>)
            17 -> InboxRow(scope as ColumnScope, data as InboxItem)
            else -> throw IllegalArgumentException("no body of kind $kind")
        }
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun LabelChips(scope: FlowRowScope, labels: List<*>) {
        for (label in labels) {
            label as Label
            IssueUiUtils.LabelChip(label.name, label.color)
        }
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun InboxRow(scope: ColumnScope, item: InboxItem) {
        Text(item.title, style = TextStyle(color = rememberThemeColor(R.color.widget_fg), fontSize = 13.sp), maxLines = 1)
        Text(item.repo, style = TextStyle(color = rememberThemeColor(R.color.widget_fg_muted), fontSize = 11.sp), maxLines = 1)
    }
}
