package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.pelbevex.R
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import androidx.compose.ui.text.AnnotatedString
import com.pelbevex.data.PinnedRepo
import compiled.composed
import kotlinx.coroutines.launch

/**
 * The rows ListItemRow draws per lazy-list index: variant 0 an indexed row of an annotated text, the others a pinned
 * repository. No code of the app builds that item lambda (the list that would use it is not in the tree), so these
 * entries never run and the rows they would draw are not known; each composes nothing.
 */
object DiscussionComponents {
    /** The colour of a highlighted item's edge (app.ui.screens.ComposeScreenLambda kind 0): the palette's blue. */
    @JvmField
    val LocalColorToken = androidx.compose.runtime.staticCompositionLocalOf { app.theme.lightPalette.blue }

    /** A discussion's or comment's author as the user the comment card shows (DiscussionScreenLambda, DiscussionCommentItem). */
    @JvmStatic
    fun toUser(author: com.pelbevex.data.DiscussionAuthor): com.pelbevex.data.User =
        com.pelbevex.data.User(login = author.login, avatarUrl = author.avatarUrl)

    /**
     * The foot of a list that [paginator] pages (LoadMoreItem: the comments', the discussions'): a spinner while a
     * page loads, the failed page's message with 重试, else [label] while more pages remain. [noun] names the items.
     */
    @Composable
    operator fun invoke(paginator: DiscussionPaginator, label: String, noun: String, modifier: Modifier) {
        val error = paginator.error()
        when {
            paginator.isLoading() -> app.ui3.IssueUiUtils.LoadingIndicator(modifier)
            error != null -> app.ui3.IssueUiUtils.ErrorMessageRow(
                Strings.format("{0}加载失败：{1}", noun, error), modifier, onRetry = { paginator.loadNextPageIfNeeded() },
            )
            paginator.getHasMore() -> app.ui3.IssueUiUtils.ActionButton(label, modifier.fillMaxWidth()) { paginator.loadNextPageIfNeeded() }
        }
    }

    /*
     * Restart entries named by StarListAction3 (kinds 0 and 1: showStarList) and WriteTargetAction (CommitDialog).
     * No code of the app builds these lambdas (the composables that would register
     * them are not in the tree), so these restarts never run and the bodies they would draw again are not known;
     * each composes nothing.
     */
    @JvmStatic
    fun showStarList(
        source: app.nav.PagedSource<*>?, list: com.pelbevex.data.GitHubStarList?, first: Boolean, second: Boolean,
        account: com.pelbevex.data.StarListAccount?, firstAction: Function0<*>?, secondAction: Function0<*>?,
        composer: Composer, changed: Int,
    ) = composed(composer, changed) {}

    /**
     * One release of [owner]/[repo] in the releases list (RowContentLambda kind 1, as its ReleaseCard; the restart
     * lambda is StarListAction3 variant 2): its title, tag, author and date, a mark when it is the [latest] release,
     * pre-release and draft marks and the row's [menu]. A tap runs [onToggle]; when [expanded], its notes (as GitHub
     * renders them, else as written), its assets and the source archives follow, and a tap on one of those shows what
     * would be downloaded (ReleaseActionTask kinds 3 and 4) before the download starts.
     */
    @Composable
    @JvmName("releaseSectionComposable")
    fun releaseSection(
        owner: String, repo: String, release: com.pelbevex.data.Release, latest: Boolean, expanded: Boolean,
        menu: List<app.ui3.MenuAction>, onToggle: Function0<*>,
    ) {
        val colors = app.theme.LocalAppColors.current
        val download = remember { mutableStateOf<app.ui3.DownloadInfo?>(null) }
        app.ui3.IssueUiUtils.ListCard {
            Column(Modifier.fillMaxWidth().clickable { onToggle.invoke() }.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        release.name?.takeIf { it.isNotBlank() } ?: release.tagName, Modifier.weight(1f),
                        color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                    )
                    if (latest) app.ui3.IssueUiUtils.LabelChip(Strings.translate("最新"), colors.success)
                    if (release.prerelease) app.ui3.IssueUiUtils.LabelChip(Strings.translate("预发布"), colors.warning)
                    if (release.draft) app.ui3.IssueUiUtils.LabelChip(Strings.translate("草稿"), colors.textSecondary)
                    if (menu.isNotEmpty()) app.ui.components.OverflowMenu(menu, colors.textSecondary)
                }
                Text(
                    listOfNotNull(
                        release.tagName, release.author?.login,
                        app.ui3.IssueUiUtils.formatDate(release.publishedAt ?: release.createdAt),
                    ).joinToString(" · "),
                    color = colors.textSecondary, fontSize = 12.sp,
                )
                if (expanded) {
                    val notes = release.body
                    val html = release.bodyHtml
                    if (!html.isNullOrBlank()) {
                        app.ui3.HtmlText(html, Modifier.padding(top = 8.dp), "https://github.com/$owner/$repo/")
                    } else if (!notes.isNullOrBlank()) {
                        Text(notes, Modifier.padding(top = 8.dp), color = colors.textPrimary, fontSize = 13.sp)
                    }
                    release.assets.forEach { asset ->
                        Text(
                            "${asset.name} (${app.ui3.IssueUiUtils.formatSize(asset.size)})",
                            Modifier.fillMaxWidth().clickable { ReleaseActionTask(asset, owner, repo, false, release, download)() }
                                .padding(vertical = 6.dp),
                            color = colors.accent, fontSize = 13.sp,
                        )
                    }
                    listOf("zip", "tar.gz").forEach { format ->
                        Text(
                            Strings.format("源代码（{0}）", format),
                            Modifier.fillMaxWidth().clickable { ReleaseActionTask(repo, release, format, owner, false, download)() }
                                .padding(vertical = 6.dp),
                            color = colors.accent, fontSize = 13.sp,
                        )
                    }
                }
            }
        }
        val info = download.value
        if (info != null) DownloadConfirmDialog(info) { download.value = null }
    }

    @JvmStatic
    fun releaseSection(
        owner: String?, repo: String?, release: com.pelbevex.data.Release?, first: Boolean, second: Boolean, items: List<*>?,
        action: Function0<*>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        releaseSection(owner!!, repo!!, release!!, first, second, items as List<app.ui3.MenuAction>, action!!)
    }

    @JvmStatic
    fun CommitDialog(
        owner: String?, repo: String?, target: com.pelbevex.data.WriteTarget?, path: String?, busy: Boolean,
        onConfirm: Function0<*>?, message: String?, onDismiss: Function0<*>?, onCancel: Function0<*>?,
        content: Function4<*, *, *, *, *>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}

    /*
     * Restart entry named by ScreenActionDispatcher kind 1, the recomposition of a file screen of owner, repo, path and
     * ref. No code of the app builds that dispatcher (the screen that would register it is not in the tree), so this
     * restart never runs and the body it would draw again is not known; it composes nothing.
     */
    @JvmStatic
    fun showCompareVersion(owner: String?, repo: String?, path: String?, ref: String?, composer: Composer, changed: Int) =
        composed(composer, changed) {}

    @JvmStatic
    fun indexedRow(index: Int, item: AnnotatedString?, composer: Composer, changed: Int) = composed(composer, changed) {}

    /**
     * One pinned repository on the home's "贡献" (ListItemRow variant 1): its full name, description, language,
     * stars and forks; a tap opens the repository.
     */
    @JvmStatic
    fun PinnedRepoItem(repo: PinnedRepo?, composer: Composer, changed: Int) = composed(composer, changed) {
        if (repo == null) return@composed
        val colors = app.theme.LocalAppColors.current
        val nav = app.nav.LocalNavController.current
        Column(Modifier.fillMaxWidth().clickable { nav.navigateToRepo(repo.owner.login, repo.name) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(repo.owner.login + "/" + repo.name, color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            if (!repo.description.isNullOrBlank()) Text(repo.description, color = colors.textSecondary, fontSize = 13.sp)
            val stats = listOfNotNull(repo.primaryLanguage?.name, "★ " + repo.stargazerCount, Strings.format("{0} 个复刻", repo.forkCount))
            Text(stats.joinToString(" · "), color = colors.textSecondary, fontSize = 12.sp)
        }
    }

    /**
     * A board column (app.ui4.ProjectColumnItem, whose restart is ProjectPanelLambda kind 3): the dot of its option's
     * colour, the option's name (with no option, "no [field]"), the count of its items and, when [editable], the
     * button that adds a draft to it ([onAdd]); under them each item through [item].
     */
    @Composable
    fun BoardColumn(
        column: ProjectColumn, field: ProjectField, detail: ProjectDetail, editable: Boolean, onAdd: () -> Unit,
        item: @Composable (ProjectItem) -> Unit,
    ) {
        val colors = app.theme.LocalAppColors.current
        Column(Modifier.width(280.dp).clip(RoundedCornerShape(8.dp)).background(colors.subtleBackground).padding(bottom = 8.dp)) {
            Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 4.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                val option = column.option
                if (option != null) {
                    Spacer(Modifier.size(10.dp).clip(CircleShape).background(ProjectDetailScreen.optionColor(colors, option.color)))
                    Spacer(Modifier.width(6.dp))
                }
                Text(
                    option?.name ?: Strings.format("无 {0}", field.name), Modifier.weight(1f, fill = false),
                    color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1,
                )
                Spacer(Modifier.width(6.dp))
                Text(column.items.size.toString(), Modifier.weight(1f), color = colors.textSecondary, fontSize = 12.sp)
                if (editable) {
                    IconButton(onClick = onAdd) {
                        Icon(painterResource(R.drawable.oc_plus), Strings.localize("添加草稿"), Modifier.size(16.dp), tint = colors.textSecondary)
                    }
                } else {
                    Spacer(Modifier.height(40.dp))
                }
            }
            Column(Modifier.padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                column.items.forEach { item(it) }
            }
        }
    }

    /** [BoardColumn] in compiled form (app.ui4.ProjectColumnItem): [content] draws an item. */
    @JvmStatic
    fun drawColumnHeader(
        column: ProjectColumn, field: ProjectField, detail: ProjectDetail, editable: Boolean, onAdd: Function0<*>,
        content: ComposableLambda, composer: Composer, changed: Int,
    ) = composed(composer, changed) { BoardColumn(column, field, detail, editable, { onAdd.invoke() }) { content.invoke(it, currentComposer, 0) } }

    /** StarListToggle kind 0: the repository's memberships are being read (MembershipReloadAction). */
    @JvmStatic
    fun getStateFlag(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

    /** StarListToggle kind 0: a save of the repository's lists is running. */
    @JvmStatic
    fun getFlagValue(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

    /**
     * Saves the repository's GitHub lists picked in AddToListSheet (StarListToggle's two kinds: a row's toggle and the
     * retry after a failed save): once its memberships are known, a StarListUpdater sends [selection] against
     * [saved], starring the repository where [star] is set, its failure landing in [error]. While one runs, a new
     * pick is sent by its loop, or, picked after the loop ended, by a run that [requeue] starts again; [onDone] runs
     * after each save.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun openStarListDialog(
        scope: kotlinx.coroutines.CoroutineScope, memberships: androidx.compose.runtime.MutableState<*>,
        running: androidx.compose.runtime.MutableState<*>, account: com.pelbevex.data.StarListAccount, repo: com.pelbevex.data.Repo,
        lists: app.nav.TaskRunner<*>, onDone: Function0<*>, saved: androidx.compose.runtime.MutableState<*>,
        selection: androidx.compose.runtime.MutableState<*>, star: androidx.compose.runtime.MutableState<*>,
        context: android.content.Context, error: androidx.compose.runtime.MutableState<*>, requeue: androidx.compose.runtime.MutableState<*>,
    ) {
        if (memberships.value == null) return
        val runningFlag = running as androidx.compose.runtime.MutableState<Boolean?>
        val requeueFlag = requeue as androidx.compose.runtime.MutableState<Boolean?>
        if (runningFlag.value == true) {
            requeueFlag.value = true
            return
        }
        runningFlag.value = true
        requeueFlag.value = false
        val again = { openStarListDialog(scope, memberships, running, account, repo, lists, onDone, saved, selection, star, context, error, requeue) }
        scope.launch {
            StarListUpdater(
                account, repo, lists as app.nav.TaskRunner<List<com.pelbevex.data.GitHubStarList>>, again,
                saved as androidx.compose.runtime.MutableState<Set<String>>, selection as androidx.compose.runtime.MutableState<Set<String>?>,
                star as androidx.compose.runtime.MutableState<Boolean>, context, error as androidx.compose.runtime.MutableState<String?>,
                running as androidx.compose.runtime.MutableState<Boolean>, requeue as androidx.compose.runtime.MutableState<Boolean>,
            ).update()
            onDone.invoke()
        }
    }
}
