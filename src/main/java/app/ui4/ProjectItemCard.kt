/*
 * Draws one project board card. A header row holds a type icon, the item's type label and either
 * label chips or a fixed spacer, followed by the title clipped to two lines. Below that, the
 * values of at most one chosen card field go in a wrapping row. Every input arrives through the
 * constructor and is only read, so the card redraws from whatever item, field and detail the
 * caller passes.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui3.LabelChips
import app.ui3.IssueUiUtils.IconImage as Octicon
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.cardFieldValues

class ProjectItemCard(
    val labels: List<String>,
    val item: ProjectItem,
    val colors: ThemeColors,
    val cardField: ProjectField?,
    val iconRes: Int,
    val iconTint: Color,
    val detail: ProjectDetail?,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // The label row supplies its own top spacing when labels are shown
        val topPadding = if (labels.isEmpty()) 10.dp else 0.dp
        Column(Modifier.padding(start = 12.dp, top = topPadding, bottom = 10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Octicon(iconRes, iconTint, 14)
                Spacer(Modifier.width(6.dp))
                // Weight 1 lets the type label take the leftover width and ellipsize, which keeps
                // the chips or spacer at the row's end.
                Text(
                    projectItemTypeLabel(item),
                    Modifier.weight(1f),
                    color = colors.textSecondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (labels.isNotEmpty()) {
                    LabelChips(labels, colors.textSecondary)
                } else {
                    // The Column pads only its start, so this 12dp spacer supplies the end gap
                    // that the title gets from its own end padding.
                    Spacer(Modifier.width(12.dp))
                }
            }
            Text(
                item.title,
                Modifier.padding(end = 12.dp),
                color = colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            val fieldId = cardField?.id
            // Only the configured field's id is requested; with a null card field, an empty id
            // list is passed.
            val fieldValues = cardFieldValues(item, if (fieldId != null) listOf(fieldId) else emptyList())
            // The wrapping row and its 8dp top gap appear only when at least one value comes back.
            if (fieldValues.isNotEmpty()) {
                FlowRow(
                    Modifier.padding(top = 8.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    ProjectFieldsFlowContent(fieldValues, detail)
                }
            }
        }
    }
}
