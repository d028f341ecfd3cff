package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.AppActions
import app.i18n.Strings
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.OrgMembership
import com.pelbevex.data.Repo
import compiled.composed

/**
 * The fixed items of the home's sections (app.ui.LazyColumnContent): kind 3's organisation invitations and
 * repository invitations, the last kind's repositories by owner and the events.
 */
object HomeSections {
    @JvmField
    val organizationsHeader: @Composable LazyItemScope.() -> Unit = { IssueUiUtils.SectionHeader(Strings.localize("组织邀请")) }

    @JvmField
    val invitationsHeader: @Composable LazyItemScope.() -> Unit = { IssueUiUtils.SectionHeader(Strings.localize("仓库邀请")) }

    @JvmField
    val noInvitations: @Composable LazyItemScope.() -> Unit = {
        Text(Strings.localize("没有待处理的邀请"), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = LocalAppColors.current.textSecondary, fontSize = 13.sp)
    }

    @JvmField
    val reposLoading: @Composable LazyItemScope.() -> Unit = { IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth()) }

    /** A repository's row: it opens the repository. */
    @JvmField
    val repoItem: @Composable LazyItemScope.(Any?) -> Unit = ComposableSingletons.repoItem

    @JvmField
    val activityHeader: @Composable LazyItemScope.() -> Unit = { IssueUiUtils.SectionHeader(Strings.localize("动态")) }

    /** An event's row. */
    @JvmField
    val eventItem: @Composable LazyItemScope.(Any?) -> Unit = ComposableSingletons.activityItem

    @JvmField
    val eventsLoading: @Composable LazyItemScope.() -> Unit = { IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth()) }

    @JvmField
    val noEvents: @Composable LazyItemScope.() -> Unit = { IssueUiUtils.EmptyStateView(Strings.localize("没有动态"), R.drawable.oc_pulse) }

    /**
     * An organisation's pending invitation (d1.d_2 kind 23, in compiled form): the organisation with 加入, which joins
     * it (OrgMembershipAction: its key "o" and the login hides it, [runner] loads the invitations again).
     */
    @JvmStatic
    fun membershipRow(item: Any?, hiddenKeys: MutableState<*>, api: Api2, context: Context, runner: TaskRunner<*>, composer: Composer, changed: Int) =
        composed(composer, changed) {
            val membership = item as OrgMembership
            val org = membership.organization
            val colors = LocalAppColors.current
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                AvatarImage.Avatar(org.avatarUrl, 32.dp, isOrganization = true)
                Spacer(Modifier.width(10.dp))
                Text(org.login, Modifier.weight(1f), color = colors.textPrimary, fontSize = 15.sp)
                IssueUiUtils.ActionButton(Strings.localize("加入"), primary = true, enabled = ("o" + org.login) !in (hiddenKeys.value as Set<*>),
                    onClick = remember(membership) { OrgMembershipAction(membership, api, hiddenKeys, context, runner, 0) })
            }
        }
}

/** The foot of the home's invitations (kind 0): the account's organisations on GitHub. */
class FooterContent(private val actions: AppActions, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            IssueUiUtils.TextButton(Strings.localize("在 GitHub 上管理组织")) { actions.openOnGitHub("settings/organizations") }
        }
    }
}

/** The home's highlighted repositories (kind 9) above the repositories by owner; a tap opens one. */
class SectionContent(private val kind: Int, private val highlights: Collection<*>, private val actions: AppActions) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Column {
            IssueUiUtils.SectionHeader(Strings.format("精选 ({0})", highlights.size))
            for (item in highlights) {
                val repo = item as Repo
                Box(Modifier.clickable { actions.openRepo(repo) }) { AvatarImage.RepoItem(repo, true) }
            }
        }
    }
}

/** The head of an owner's repositories in the home's list; a tap opens the owner's page. */
class OwnerGroupHeader(private val owner: String, private val navigator: NavigationController) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Text(
            owner,
            Modifier.fillMaxWidth().clickable { navigator.openUser(owner) }.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalAppColors.current.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/** The home's repositories when there are none (kind 3): the empty state over the suggested repositories. */
class EmptyReposContent(private val suggestions: List<*>, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Column {
            IssueUiUtils.EmptyStateView(Strings.localize("还没有仓库"), R.drawable.oc_repo)
            if (suggestions.isNotEmpty()) IssueUiUtils.SectionHeader(Strings.localize("推荐仓库"))
            for (item in suggestions) ComposableSingletons.repoItem(scope, item)
        }
    }
}

/** A screen's own steps on the navigator. */
object ScreenActions {
    /** Leaves the screen on top (a posted comment's completion, app.ui.LazyColumnContent kind 2). */
    @JvmStatic
    fun close(navigator: NavigationController) = navigator.pop()
}
