package widgets

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dispatch.launchTask
import app.i18n.Strings
import app.nav.Files
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Branch
import com.pelbevex.data.GitHub
import com.pelbevex.data.Session
import com.pelbevex.data.Tag
import compiled.composed

/*
 * The pieces of a repository's branch bar and branch menu (app.ui4.ComposeActionLambda variants 0 and 3) under the
 * names it gives them: the tree's int-state setter (CounterActionLambda: kind 3 sets 3, the commit SHA entry's
 * dialog), the two-state action (StatePairAction: kind 16 hands the branch to the delete confirm) and the overflow
 * menu (FormControls.menu); the bar's branch menu is written here.
 */
typealias StateLambda = app.ui3.CounterActionLambda
typealias StatePairLambda = app.ui3.StatePairAction
typealias Menus = app.ui3.FormControls

/**
 * The branch menu under a repository's branch bar (ComposeActionLambda variant 3), open while [expanded] holds true:
 * the repository's branches (and its tags, when [withTags]) loaded from GitHub as the menu opens, the current
 * [branch] checked; a pick closes the menu and opens [owner]/[repo]'s files at that ref.
 */
class BranchMenuContent(
    private val palette: ThemeColors,
    private val navigator: NavigationController,
    private val owner: String,
    private val repo: String,
    private val expanded: MutableState<*>,
    private val branch: String?,
    private val withTags: Boolean,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        val open = expanded as MutableState<Any?>
        if (open.value != true) return@composed
        val refs = launchTask("branch-menu $owner/$repo $withTags ${Session.generation}", remember(owner, repo, withTags) {
            { force: Boolean ->
                GitHub.branches(owner, repo, 1, force).map(Branch::name) +
                    if (withTags) GitHub.tags(owner, repo, 1, force).map(Tag::name) else emptyList()
            }
        })
        DropdownMenu(expanded = true, onDismissRequest = { open.value = false }) {
            val names = refs.result
            when {
                names != null -> for (name in names) {
                    DropdownMenuItem(
                        text = { Text(name, color = palette.textPrimary) },
                        trailingIcon = if (name == branch) ({ IssueUiUtils.IconImage(R.drawable.oc_check, palette.accent) }) else null,
                        onClick = {
                            open.value = false
                            navigator.pushScreen(Files(owner, repo, "", name))
                        },
                    )
                }
                refs.error != null -> DropdownMenuItem(text = { Text(refs.error!!, color = palette.danger) }, onClick = { refs.refresh() })
                else -> DropdownMenuItem(text = { Text(Strings.localized("加载中…"), color = palette.textSecondary) }, onClick = {}, enabled = false)
            }
        }
    }
}
