/*
 * Draws one star-list row as a clickable column of texts, with a separator below it.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav2.RepoBadgeLambda
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils.SeparatorLine
import com.pelbevex.data.GitHubStarList

/**
 * One row of a list of star lists (ListItemContent's last kind): the list's name, its description when it has one,
 * then its privacy, repository count and update time (RepoBadgeLambda kind 2), over a separator. A tap calls
 * [onContentClick].
 */
@Composable
fun showStarListItem(star: GitHubStarList, onContentClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onContentClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // A long name is cut to one line with an ellipsis.
        Text(text = star.name, color = colors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // isNotBlank hides a description that holds only whitespace.
        if (star.description.isNotBlank()) {
            Text(
                text = star.description,
                modifier = Modifier.padding(top = 2.dp),
                color = colors.textSecondary,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge lambda is called by hand with this RowScope, the current composer and
            // changed 0, so its content is placed inside this Row.
            RepoBadgeLambda(star.count, star.updatedAt, star.isPrivate).invoke(this, currentComposer, 0)
        }
    }
    // The separator is outside the Column, so it gets neither the click nor the padding.
    SeparatorLine()
}
