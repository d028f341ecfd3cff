package app.ui4

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.navigation.DataLoader
import app.navigation.FeedPager
import app.nav.NavigationController
import app.navigation.Navigator
import app.theme.ThemeColors
import app.ui3.IssueUiUtils.ActionButton
import app.ui3.IssueUiUtils.IconImage as AppIcon
import app.ui3.AvatarImage.SaveDraftEffect as DraftAutosave
import app.ui3.IssueUiUtils.ErrorMessageRow
import app.ui3.FeedFilter
import app.ui3.FeedList
import app.ui3.MarkdownEditor as markdownEditor
import app.ui3.FormControls.showSwitchRow
import app.ui3.FormControls.showTextField as titledAction
import com.pelbevex.R
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.HomeLayout
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun CreatePullRequestScreen(
    pad: PaddingValues,
    isDraftState: MutableState<Boolean>,
    palette: ThemeColors,
    titleState: MutableState<String>,
    bodyState: MutableState<TextFieldValue>,
    owner: String,
    repoName: String,
    draftController: DraftController,
    baseBranch: String,
    headBranchState: MutableState<String>,
    creatingState: MutableState<Boolean>,
    showBranchPickerState: MutableState<Boolean>,
    navigationController: NavigationController,
    context: Context,
    navigator: Navigator,
    errorState: MutableState<String?>
) {
    // Title, body, draft flag and picker visibility are writable through these delegates; head
    // branch, creating and error are only read here and are changed elsewhere, through the states
    // handed to createPullRequest or the picker.
    var title by titleState
    val headBranch by headBranchState
    var body by bodyState
    var isDraft by isDraftState
    val creating by creatingState
    var showBranchPicker by showBranchPickerState
    val error by errorState

    // imePadding comes before verticalScroll so the scrollable area shrinks above the keyboard and
    // the editor and create button can still be scrolled into view while typing.
    Column(
        Modifier
            .padding(pad)
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
    ) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            // Both branch labels use weight with fill = false, so each takes only the width it
            // needs, and when both are long they split the remaining row and ellipsize to one line
            // instead of pushing the arrow off-screen.
            Row(
                Modifier
                    .fillMaxWidth()
                    .border(1.dp, palette.border, RoundedCornerShape(6.dp))
                    .padding(12.dp, 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppIcon(R.drawable.oc_git_pull_request, palette.textSecondary)
                Spacer(Modifier.width(8.dp))
                // Tapping the target branch opens the branch picker
                Text(
                    headBranch,
                    Modifier
                        .weight(1f, fill = false)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(enabled = !creating) { showBranchPicker = true }
                        .padding(2.dp),
                    color = palette.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.width(6.dp))
                AppIcon(R.drawable.oc_arrow_left, palette.textSecondary, 14.dp)
                Spacer(Modifier.width(6.dp))
                Text(
                    baseBranch,
                    Modifier.weight(1f, fill = false),
                    color = palette.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This hint refers to the head branch label above, which is the only clickable one;
            // the base branch is fixed by the caller.
            Text(
                Strings.localize("点击目标分支可以更换"),
                Modifier.padding(top = 4.dp),
                color = palette.textSecondary,
                fontSize = 11.sp
            )
            Spacer(Modifier.height(12.dp))
            titledAction(title, { title = it }, Strings.localize("标题"))
            Spacer(Modifier.height(12.dp))
            markdownEditor(body, { body = it }, Modifier, Strings.localize("描述（支持 Markdown）"), "$owner/$repoName", 6)
            // The draft is rebuilt from the current title and body text on every recomposition, so
            // autosave always sees the latest edits; only the plain text of the body is kept, not
            // its selection or composition state.
            DraftAutosave(draftController, DraftValue(title, body.text))
        }
        Spacer(Modifier.height(4.dp))
        // The switch is locked while creating, so the draft flag read by createPullRequest cannot
        // change mid-request.
        showSwitchRow(
            title = Strings.localize("创建为草稿"),
            subtitle = Strings.localize("草稿 PR 需要标记为可审查后才能合并"),
            checked = isDraft,
            enabled = !creating,
            onCheckedChange = { isDraft = it }
        )
        Column(Modifier.padding(horizontal = 16.dp)) {
            error?.let { ErrorMessageRow(it) }
            Spacer(Modifier.height(12.dp))
            // The button stays disabled while the title is blank or only whitespace, while the
            // head branch equals the base branch (a pull request from a branch into itself), or
            // while a request is in flight; createPullRequest is therefore only reached with a
            // non-blank title and two distinct branches.
            ActionButton(
                Strings.localize(if (creating) "创建中…" else "创建拉取请求"),
                Modifier.fillMaxWidth(),
                true,
                enabled = title.isNotBlank() && headBranch != baseBranch && !creating,
                onClick = {
                    createPullRequest(
                        draftController,
                        navigationController,
                        creatingState,
                        errorState,
                        titleState,
                        bodyState,
                        owner,
                        repoName,
                        baseBranch,
                        context,
                        navigator,
                        headBranchState,
                        isDraftState
                    )
                }
            )
        }
    }
}

@Composable
private fun HomeFeedContent(
    pad: PaddingValues,
    feedPager: FeedPager,
    listState: LazyListState,
    navigator: Navigator,
    eventsLoader: DataLoader,
    receivedLoader: DataLoader,
    feedState: HomeFeedState,
    followingLoader: DataLoader,
    starredLoader: DataLoader,
    feedFilterState: MutableState<FeedFilter>,
    login: String,
    entries: ArrayList<*>,
    palette: ThemeColors,
    homeLayout: HomeLayout,
    expandedState: MutableState<*>,
    menuState: MutableState<*>
) {
    var feedFilter by feedFilterState

    // FeedList takes its arguments by position, so their order matters; the null and {} entries
    // fill optional slots that this feed does not use.
    FeedList(
        feedPager,
        Modifier.padding(pad).fillMaxSize(),
        listState,
        Strings.localize("关注一些开发者或 Star 一些仓库后，这里会显示动态"),
        R.drawable.oc_pulse,
        Strings.localize("去探索"),
        { openExplore(navigator) },
        false,
        false,
        null,
        { refreshFeed(eventsLoader, receivedLoader, feedState, followingLoader, starredLoader) },
        feedFilter == FeedFilter.All,
        { filter: FeedFilter -> feedFilter = filter },
        null,
        { item: Any -> item.hashCode() },
        { item: Any ->
            handleFeedItem(
                item,
                receivedLoader,
                homeLayout,
                login,
                eventsLoader,
                navigator,
                entries,
                palette,
                expandedState,
                feedState,
                starredLoader,
                followingLoader,
                menuState,
                feedFilterState
            )
        },
        null,
        null,
        null,
        null,
        {}
    )
}

// Starts creating a star list unless a creation is already running
private fun createStarListAction(
    scope: CoroutineScope,
    creatingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    account: StarListAccount,
    listsLoader: DataLoader,
    listsState: MutableState<*>,
    selectedState: MutableState<*>,
    showDialogState: MutableState<*>,
    nameInputState: MutableState<*>,
    descriptionInputState: MutableState<*>,
    repo: Repo,
    onDismiss: () -> Unit,
    context: Context,
    privateState: MutableState<*>,
    membershipState: MutableState<*>
): (String, String, Boolean) -> Unit = { name, description, isPrivate ->
    if (!creatingState.value) {
        // Set before launching so a second tap during the same frame sees the flag and is ignored;
        // the launched createStarList receives creatingState and is the only place here that can
        // clear it, so if it never resets the flag, no further list can be created.
        creatingState.value = true
        // A stale message from an earlier failed attempt is cleared up front, so any error shown
        // after this point belongs to the current request.
        errorState.value = null
        scope.launch {
            createStarList(
                account,
                name,
                description,
                isPrivate,
                listsLoader,
                listsState,
                selectedState,
                errorState,
                creatingState,
                showDialogState,
                nameInputState,
                scope,
                descriptionInputState,
                repo,
                onDismiss,
                context,
                privateState,
                membershipState
            )
        }
    }
}
