package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.i18n.Strings
import app.nav.LocalNavController
import app.ui3.AvatarImage
import app.ui4.TabList
import app.ui4.loadForTab
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo

/** The body of the Repos tab (VerificationContentLambda case 4, tab ordinal 1): the account's repositories, latest first. */
object TimelineComposables {

    @JvmStatic
    @JvmName("TimelineContentComposable")
    @Composable
    fun TimelineContent() {
        val nav = LocalNavController.current
        var retry by remember { mutableIntStateOf(0) }
        val load = loadForTab(retry) { GitHub.myRepos("all", "updated", "desc", 1, retry > 0) }
        TabList(load, Strings.text("暂无数据"), { retry++ }) { repo: Repo ->
            Box(Modifier.clickable { nav.navigateToRepo(repo.owner.login, repo.name) }) { AvatarImage.RepoItem(repo, true) }
        }
    }

    @JvmStatic
    fun TimelineContent(changed: Int, composer: Composer) = compiled.composed(composer, changed) { TimelineContent() }
}
