package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.AnyTaskRunner
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils

/**
 * The header block of a repository's paged list, the one item of RepoContentsScreen's PagedHeaderContent (written
 * from that call; nothing builds the list yet): the repository [repo] (owner/name), a tap opening it and 在浏览器打开
 * its GitHub page, the [task]'s failure with a retry, and [choices] as a segmented row whose pick [selected] holds.
 */
@Composable
internal fun GitHubScreenLambda(
    task: AnyTaskRunner, repo: String, theme: ThemeColors, context: Context, navigator: NavigationController,
    choices: List<*>, selected: MutableIntState,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                repo, Modifier.weight(1f).clickable { navigator.navigateToRepo(repo.substringBefore('/'), repo.substringAfter('/')) },
                color = theme.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
            )
            IssueUiUtils.TextButton(Strings.translate("在浏览器打开")) { IssueUiUtils.openInBrowser(context, "https://github.com/$repo") }
        }
        task.error?.let { IssueUiUtils.ErrorMessageRow(it, onRetry = { task.refresh(true) }) }
        if (choices.isNotEmpty()) {
            FormControls.segmented(choices.map { it.toString() }, selected.intValue, null, true, { selected.intValue = it }, currentComposer, 0, 0)
        }
    }
}
