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
