package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.RecentRepository

/**
 * A lazy list's items over a captured list; kind 29: the recently opened repositories (ScreenSections index 8),
 * each opening the repository, with the time it was opened and a button that removes it (DataLoaderLambda kind 3).
 */
class ItemsBuilder(private val kind: Int, private val list: List<*>, private val navigator: NavigationController) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(list.filterIsInstance<RecentRepository>()) { repo ->
            val colors = LocalAppColors.current
            Row(
                Modifier.fillMaxWidth().clickable { navigator.navigate(app.nav.Repo(repo.owner, repo.name)) }.padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IssueUiUtils.IconImage(R.drawable.oc_repo, colors.textSecondary)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(repo.fullName, color = colors.textPrimary, fontSize = 15.sp)
                    Text(IssueUiUtils.formatRelativeTime(java.time.Instant.ofEpochMilli(repo.visitedAt).toString()), color = colors.textSecondary, fontSize = 12.sp)
                }
                IssueUiUtils.IconButton(R.drawable.oc_x, remember(repo) { app.ui.DataLoaderLambda(3, repo) },
                    contentDescription = Strings.format("移除最近浏览：{0}", repo.fullName))
            }
        }
    }
}
