/*
 * Draws the ".." row of a repository file list: a folder icon followed by two dots, in one
 * clickable full-width row. roundedBackgroundModifier shapes the row's background from depth,
 * colors, isLast and count. Tapping the row runs a RepoNavigateAction of kind 7, built from the
 * navigator, owner, repo, ref and path.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.IssueUiUtils.IconImage

/** 返回上级目录的 ".." 行 */
@Composable
fun ParentDirectoryItem(
    count: Int,
    navigator: NavigationController,
    owner: String,
    repo: String,
    ref: String,
    path: String,
    depth: Int,
    colors: ThemeColors,
    isLast: Boolean,
) {
    // remember is keyed on exactly the values the action captures. The click handler is rebuilt
    // only when one of them changes, and depth, colors, isLast and count never cause a rebuild.
    val onClick = remember(navigator, owner, repo, ref, path) {
        RepoNavigateAction(navigator, owner, repo, ref, path, 7)
    }
    Row(
        modifier = roundedBackgroundModifier(depth, colors, isLast, count)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconImage(
            name = R.drawable.oc_file_directory_fill,
            tint = colors.folderIcon,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "..",
            color = colors.textPrimary,
            fontSize = 14.sp,
        )
    }
}
