package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Issue
import com.pelbevex.data.Label
import compiled.composed

/** Rows of issues. */
object IssueViews {

    /**
     * The row of [issue]: its number and title, the [labels] shown with it as chips below; tapping it runs [onOpen]
     * with the issue. [listState] is the scroll state of the list the row sits in; the row itself doesn't read it.
     */
    @Composable
    fun IssueRow(issue: Issue, labels: List<*>, listState: a0.m_2, onOpen: (Any?) -> Unit) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().clickable { onOpen(issue) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text("#" + issue.number + " " + issue.title, color = colors.text, fontSize = 15.sp)
            if (labels.isNotEmpty()) {
                Row(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    for (label in labels) {
                        label as Label
                        IssueUiUtils.LabelChip(label.name, label.color)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun issueRow(issue: Issue, labels: List<*>, listState: a0.m_2, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { IssueRow(issue, labels, listState, onOpen) }
}
