/*
 * Builds the signed-in home feed as a paged list and supplies its callbacks. HomeFeedContent hands
 * FeedList the pager, an empty-state action that opens Explore, a refresh that reloads every home
 * loader, a header builder that delegates to HomeScreenContent, and feedRow as the per-event row
 * renderer. A star-list creation action guards a shared Boolean state so that only one creation
 * coroutine starts at a time. The filter state is shared by the list, which checks it against
 * FeedFilter.All, and by the header's filter row, which receives it as well.
 */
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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
import app.ui3.IssueUiUtils.PagedListContent as FeedList
import app.ui3.MarkdownEditor as markdownEditor
import app.ui3.FormControls.showSwitchRow
import app.ui3.FormControls.showTextField as titledAction
import com.pelbevex.R
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Event
import com.pelbevex.data.pushSummary
import app.ui3.AvatarImage
import app.nav.Tab
import com.pelbevex.data.HomeLayout
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the feed in the given padding and scroll state. Loaders, palette, layout and the menu
 * and expansion states are passed through unchanged to the refresh and header callbacks.
 */
@Composable
internal fun HomeFeedContent(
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
    // Reading the delegated filter here makes this composition observe it. A change made by the
    // header's filter row therefore recomposes the list with a fresh FeedFilter.All comparison.
    var feedFilter by feedFilterState

    // The argument order is positional. Items are keyed by hashCode, so two events with equal
    // hashes share a key.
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
        StateSetter(feedFilterState as MutableState<Any?>, 9) as (Event) -> Boolean,
        null,
        null,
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
        { item: Any -> item.hashCode() },
        null,
        feedRow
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
        // The flag is set before the coroutine is launched. A second tap that arrives before the
        // coroutine runs then sees true and is ignored.
        creatingState.value = true
        // A previous failure message is cleared, so a stale error isn't shown while the new
        // attempt is running.
        errorState.value = null
        // The creation runs off the click handler in the supplied scope. Its lifetime follows that
        // scope, not this lambda.
        scope.launch {
            // The new list's id is written into selectedState through the callback. The creating
            // and dialog states are handed over so that createStarList can update them when it
            // finishes.
            createStarList(
                account,
                name,
                description,
                isPrivate,
                listsLoader as app.nav.TaskRunner<Any?>,
                { id -> (selectedState as MutableState<Any?>).value = id },
                creatingState,
                showDialogState as MutableState<Boolean>
            )
        }
    }
}

/** The feed's empty state opens the Explore tab. */
private fun openExplore(navigator: Navigator) = navigator.switchTab(Tab.Explore)

/** Loads the home's sections again: its loaders and the contributions. */
private fun refreshFeed(vararg loaders: Any) {
    // Arguments are refreshed in the order given. For the feed's call that means events, received,
    // the contributions state, then following and starred.
    for (loader in loaders) {
        // Anything that is neither a TaskRunner nor a HomeFeedState falls through the when and is
        // skipped without error. Both handled branches pass true to refresh.
        when (loader) {
            is app.nav.TaskRunner<*> -> loader.refresh(true)
            is HomeFeedState -> loader.refresher.refresh(true)
        }
    }
}

/**
 * The home's sections at the head of the feed, as the first commit's list builder (HomeScreenContent) adds them: the
 * search bar, the pending invitations ([receivedLoader]'s count), "我的工作" with the shortcuts ([entries]), "收藏仓库"
 * with the favourites of [homeLayout], "贡献" with the contributions ([feedState]) and the pinned repositories
 * ([starredLoader]), the star lists ([followingLoader]), then the feed's heading and its filter row ([feedFilterState]).
 */
private fun handleFeedItem(
    item: Any,
    receivedLoader: DataLoader,
    homeLayout: HomeLayout,
    login: String,
    eventsLoader: DataLoader,
    navigator: Navigator,
    entries: ArrayList<*>,
    palette: ThemeColors,
    expandedState: MutableState<*>,
    feedState: HomeFeedState,
    starredLoader: DataLoader,
    followingLoader: DataLoader,
    menuState: MutableState<*>,
    feedFilterState: MutableState<FeedFilter>
) {
    // A new HomeScreenContent is built for every header item and invoked once. The filter state is
    // cast to MutableState<Any?> to match that builder's parameter.
    @Suppress("UNCHECKED_CAST")
    HomeScreenContent(
        receivedLoader, homeLayout, login, eventsLoader, navigator, entries, palette, expandedState, feedState, starredLoader,
        followingLoader, menuState, feedFilterState as MutableState<Any?>,
    ).invoke(item)
}

/**
 * A row of the feed: a push as its summary card (ActivityItemRenderer kind 3: it opens the comparison of the push),
 * any other event as the activity row (it opens the repository, its actor the user's page).
 */
private val feedRow: @Composable (LazyItemScope, Event) -> Unit = { scope, event ->
    val path = event.repo.name
    if (pushSummary(event) != null && '/' in path) {
        // Keyed on the repository path, so the renderer is rebuilt only when the path changes. The
        // '/' check guarantees both parts exist: "octo/app" gives owner "octo" and name "app",
        // while "a/b/c" gives "a" and "b/c".
        val rows = remember(path) { ActivityItemRenderer(path.substringBefore('/'), path.substringAfter('/'), 3) }
        // The renderer is a composable function value, so it is called with the current composer
        // and 0 as its changed mask.
        rows(scope, event, currentComposer, 0)
    } else {
        // Used for every non-push event, and also for a push whose repository name lacks a '/'.
        AvatarImage.EventRow(event)
    }
}
