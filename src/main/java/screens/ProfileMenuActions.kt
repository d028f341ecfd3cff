package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.nav.NavigationController
import app.nav.OrgsScreen
import app.nav.Compare
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui4.DiscussionPaginator
import com.pelbevex.R
import com.pelbevex.data.ProjectDetail
import compiled.composed

/** Opens [pending] (the pending review's dialog, kind 0) unless the form is [busy] submitting. */
class GuardedStateAction(private val busy: Boolean, private val pending: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!busy) pending.value = true
    }
}

/** Writes the typed text into [text] (the review's body, kind 0) unless the form is [busy] submitting. */
class GuardedTextChange(private val busy: Boolean, private val text: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (!busy) text.value = value as String
        return Unit
    }
}

/** Chooses [option] (a review's event: APPROVE, REQUEST_CHANGES or COMMENT) into [selected]; kind 0 its row, 1 its radio button. */
class SelectOption(private val option: String, private val selected: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = option
    }
}

/**
 * A profile menu's repositories (isSelf first) or gists (navigator first): the first commit's UserReposAction, whose two
 * constructors take these arguments in these orders.
 */
typealias ProfileNavigation = app.ui4.UserReposAction

/** A profile menu's organisations (kind 3): the own ones' screen, or [shown] opens the list of [organizations]. */
class OrganizationsAction(
    private val isSelf: Boolean, private val organizations: List<*>, private val navigator: NavigationController,
    private val shown: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (isSelf) navigator.pushScreen(OrgsScreen) else shown.value = true
    }
}

/** A repository menu's 比较分支与提交 (kind 9): the comparison of [owner]/[repo]'s branches and commits. */
class RepoAction(private val navigator: NavigationController, private val owner: String, private val repo: String, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        navigator.pushScreen(Compare(owner, repo))
    }
}

/** The new branch form's source field's trailing icon (kind 1): opens the picker of branches and tags ([expanded]). */
class SourcePickerIcon(
    private val colors: ThemeColors, private val expanded: MutableState<Any?>, private val selection: MutableState<Any?>, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composed(composer as Composer, changed as Int) {
            IssueUiUtils.IconButton(R.drawable.oc_git_branch, { expanded.value = true }, colors.textSecondary)
        }
        return Unit
    }
}

object ProjectScreens {
    /**
     * Restart entry named by app.ui3.ProjectDetailContent kind 4: a project, its comments, a paginator, pages by user,
     * loading pages, whether more can load and a refresh. No code of the app builds that lambda, so this never runs
     * and the body it would draw is not known; it composes nothing.
     */
    @JvmStatic
    fun projectDetailContent(
        project: ProjectDetail, items: List<*>, paginator: DiscussionPaginator, pages: Map<*, *>, loading: List<*>,
        canPaginate: Boolean, refresh: Function0<*>, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
