package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.CommitDetail
import app.nav.LocalNavController
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub

/** A line of secondary text under a card's title (the author's commits card, app.ui3.Overview8). */
@Composable
fun HintText(text: String) {
    Text(text, color = LocalAppColors.current.textSecondary, fontSize = 13.sp)
}

/**
 * The latest commits of [author] on the default branch of [owner]/[repo] (the author's commits card, app.ui3.Overview8,
 * under its 查看提交): the first three of GitHub's first page, each its message's first line and date, opening the commit.
 */
@Composable
fun AuthorCommitsPreview(owner: String, repo: String, author: String) {
    val load: suspend (Boolean) -> List<com.pelbevex.data.Commit> = remember(owner, repo, author) {
        { force -> GitHub.commits(owner, repo, null, null, 1, force, author) }
    }
    val task = app.dispatch.runTask("commits:$owner/$repo:$author", load)
    val colors = LocalAppColors.current
    val navigator = LocalNavController.current
    Column {
        task.result.value.orEmpty().take(3).forEach { commit ->
            Column(Modifier.fillMaxWidth().clickable { navigator.navigate(CommitDetail(owner, repo, commit.sha)) }.padding(vertical = 4.dp)) {
                Text(commit.commit.message.lineSequence().first(), color = colors.textPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text("${commit.sha.take(7)} · ${IssueUiUtils.formatDate(commit.commit.author?.date)}", color = colors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}
