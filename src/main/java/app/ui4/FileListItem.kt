/*
 * Renders one row of a repository content listing inside a lazy list. Each row gets an icon chosen
 * from the entry's type, the entry name cut to one line, and a formatted byte size for plain
 * files. Tapping the row calls open with the entry and the repository coordinates. The row
 * background comes from roundedBackgroundModifier, which is given pathDepth, theme, highlight and
 * the row's absolute position.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui4.roundedBackgroundModifier as rowBackground
import com.pelbevex.R
import com.pelbevex.data.Content

/**
 * One instance holds the shared entry list and every value a row needs, and it serves every index;
 * invoke picks its entry by index.
 */
internal class FileListItem(
    private val list: List<Content>,
    private val indexOffset: Int,
    private val navigator: NavigationController,
    private val owner: String,
    private val repo: String,
    private val ref: String,
    private val context: Context,
    private val pathDepth: Int,
    private val theme: ThemeColors,
    private val highlight: Boolean,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException, so the caller's item count
        // must match list.size.
        val content = list[index]
        // The background position counts from indexOffset rather than from zero: with an offset of
        // 3, index 2 passes 5.
        val rowBg = rowBackground(pathDepth, theme, highlight, indexOffset + index)
        val rowModifier = rowBg.fillMaxWidth()
        // The click lambda is built again only when the entry or one of the navigation and
        // repository values changes.
        val onItemClick = remember(content, navigator, owner, repo, ref, context) {
            { open(content, navigator, owner, repo, ref, context) }
        }
        // The clickable modifier comes before the padding, so the tappable area includes the 12 dp
        // padding.
        Row(
            modifier = rowModifier
                .clickable(onClick = onItemClick)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Type strings other than the three listed, including "file", fall through to the
            // generic branch.
            when (content.type) {
                "submodule" -> IssueUiUtils.IconImage(
                    R.drawable.oc_file_submodule,
                    theme.iconTint,
                )
                "dir" -> IssueUiUtils.IconImage(
                    R.drawable.oc_file_directory_fill,
                    theme.folderTint,
                )
                "symlink" -> IssueUiUtils.IconImage(
                    R.drawable.oc_link,
                    theme.iconTint,
                )
                else -> IssueUiUtils.IconImage(
                    icon = if (content.name.extensionOf() in mediaNames) {
                        // The media icon is used only when the name's extension is found in
                        // mediaNames.
                        R.drawable.oc_file_media
                    } else {
                        R.drawable.oc_file
                    },
                    tint = theme.iconTint,
                )
            }
            Spacer(Modifier.width(12.dp))
            // The weight gives the name all remaining width, which keeps the size text at the
            // row's end; long names end in an ellipsis.
            Text(
                text = content.name,
                modifier = Modifier.weight(1f),
                color = theme.textColor,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Only entries of type "file" show a size; directories, submodules and symlinks show
            // none.
            if (content.type == "file") {
                Text(
                    text = IssueUiUtils.formatBytes(content.size),
                    color = theme.iconTint,
                    fontSize = 12.sp,
                )
            }
        }
    }

}
