/*
 * Renders the repository screen in one of two modes, fixed by the secondary constructor that
 * builds the instance. Mode 0 wraps the repository overview in a pull-to-refresh box. Mode 1 draws
 * the star and subscription buttons, with an error row under them for each state that failed to
 * load. The private constructor holds the fields of both modes, and each secondary constructor
 * passes null for the fields only the other mode uses. Each mode method then asserts its own
 * fields with !!, so calling the wrong method for the mode throws.
 */
package app.ui4

import android.content.Context
import app.auth.Auth
import app.i18n.Strings
import app.state.ApiSession
import app.state.DataSource
import com.pelbevex.nav.Loader as LoadState
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Repo
import com.pelbevex.data.SubscriptionMode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of the repository screen: kind 0 is the pull-to-refresh body, kind 1 the star/subscription item.
class RepoScreenContent private constructor(
    private val kind: Int,
    private val list: List<LoadState<*>>?,
    private val starState: LoadState<Boolean>,
    private val subscriptionState: LoadState<SubscriptionMode>,
    private val loadingState: LoadState<*>,
    private val ownerLoginState: LoadState<*>?,
    private val repoNameState: LoadState<*>?,
    private val fetchState: LoadState<*>?,
    private val detailState: LoadState<*>?,
    private val colors: ThemeColors,
    private val dataSource: DataSource?,
    private val hintState: String?,
    private val headerState: String?,
    private val repo: Repo?,
    private val api: ApiSession?,
    private val context: Context?,
    private val messageState: MutableState<String?>?,
    private val starMenuState: MutableState<Boolean>?,
    private val subscriptionDialogState: MutableState<Boolean>?,
) {
    /**
     * Builds the mode 0 instance. The repo, api, context and the three MutableState fields are
     * null here, so ItemContent on this instance fails at its first !!.
     */
    constructor(
        list: List<LoadState<*>>,
        starState: LoadState<Boolean>,
        subscriptionState: LoadState<SubscriptionMode>,
        loadingState: LoadState<*>,
        ownerLoginState: LoadState<*>,
        repoNameState: LoadState<*>,
        fetchState: LoadState<*>,
        detailState: LoadState<*>,
        colors: ThemeColors,
        dataSource: DataSource,
        hintState: String?,
        headerState: String?,
    ) : this(
        0, list, starState, subscriptionState, loadingState, ownerLoginState, repoNameState, fetchState,
        detailState, colors, dataSource, hintState, headerState, null, null, null, null, null, null,
    )

    /**
     * Builds the mode 1 instance. The list, dataSource and the owner, repo-name, fetch and detail
     * loaders are null here, so PadContent on this instance fails at its first !!.
     */
    constructor(
        starState: LoadState<Boolean>,
        subscriptionState: LoadState<SubscriptionMode>,
        repo: Repo,
        colors: ThemeColors,
        api: ApiSession,
        loadingState: LoadState<*>,
        context: Context,
        messageState: MutableState<String?>,
        hintState: String?,
        headerState: String?,
        starMenuState: MutableState<Boolean>,
        subscriptionDialogState: MutableState<Boolean>,
    ) : this(
        1, null, starState, subscriptionState, loadingState, null, null, null, null, colors, null,
        hintState, headerState, repo, api, context, messageState, starMenuState, subscriptionDialogState,
    )

    /**
     * The receiver is untyped, so the caller must match it to the mode: PaddingValues for mode 0
     * and LazyItemScope for mode 1.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        // Any kind other than 0 takes the item branch. A receiver of the wrong type throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> PadContent(receiver as PaddingValues)
            else -> ItemContent(receiver as LazyItemScope)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable fun PadContent(pad: PaddingValues) =
        run {
            // The list is non-null only when the mode 0 constructor was used.
            val items = list!!
            // The indicator shows while any loader is refreshing. For example, with three loaders
            // of which one is refreshing, the box shows as refreshing. A pull refreshes every
            // loader in the list, not only the idle ones.
            val refreshing = items.any { it.isRefreshing() }
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = { items.forEach { it.refresh() } },
                modifier = Modifier.padding(pad),
            ) {
                RepoOverviewBody(
                    starState, subscriptionState, loadingState, ownerLoginState!!, repoNameState!!, fetchState!!,
                    detailState!!, colors, dataSource!!, hintState, headerState,
                )
            }
        }
    /**
     * The locals below shadow the nullable fields with non-null values, so the click lambdas
     * capture checked references.
     */
    @Composable fun ItemContent(item: LazyItemScope) = run {
            val repo = repo!!
            val api = api!!
            val context = context!!
            val messageState = messageState!!
            val starMenuState = starMenuState!!
            val subscriptionDialogState = subscriptionDialogState!!
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A star state that is still null, because it has not loaded, counts as not
                // starred.
                val isStarred = starState.state.value == true
                val starLabel = if (isStarred) Strings.localize("\u5df2 Star") else "Star"
                val starText = "$starLabel ${IssueUiUtils.formatCount(repo.stargazersCount)}"
                // The star button is enabled only when signed in, once the star state is known,
                // and while neither the star loader nor loadingState is busy. This keeps a toggle
                // from starting before the current state is known or while another toggle is
                // running.
                val starEnabled = Auth.isSignedIn(api) && starState.state.value != null &&
                    !starState.isLoading() && !loadingState.isLoading()
                // A click toggles based on the isStarred value read during this composition. A
                // long click passes the same value on to the star menu handler.
                IssueUiUtils.ActionButtonRow(
                    text = starText,
                    modifier = Modifier.weight(1f),
                    enabled = starEnabled,
                    iconRes = if (isStarred) R.drawable.oc_star_fill else R.drawable.oc_star,
                    tint = if (isStarred) colors.starColor else null,
                    onLongClick = { onStarLongClick(isStarred, context, starMenuState) },
                    onClick = {
                        toggleStar(api, isStarred, loadingState, repo, starState, messageState, context, hintState, headerState)
                    },
                )
                // Once loaded, the label is the mode's title. Until then it is one of two
                // localized placeholders, picked by whether the subscription loader is busy.
                val subMode = subscriptionState.state.value
                val subText = subMode?.title
                    ?: Strings.localize(if (subscriptionState.isLoading()) "\u8bfb\u53d6\u8ba2\u9605\u2026" else "\u8ba2\u9605\u8bbe\u7f6e")
                // Unlike the star button, this one is gated only on sign-in. Its click only opens
                // the dialog by setting its state; the change itself happens elsewhere.
                IssueUiUtils.ActionButtonRow(
                    text = subText,
                    modifier = Modifier.weight(1f),
                    enabled = Auth.isSignedIn(api),
                    iconRes = R.drawable.oc_eye,
                    onClick = { subscriptionDialogState.value = true },
                )
            }
            // Each loader's error row shows independently, and its retry reloads only that loader.
            val starFailed = starState.error()
            if (starFailed != null) {
                IssueUiUtils.ErrorMessageRow(
                    Strings.format("Star \u72b6\u6001\u8bfb\u53d6\u5931\u8d25\uff1a{0}", starFailed),
                    Modifier.padding(horizontal = 16.dp),
                ) { reloadStar(api, starState, messageState) }
            }
            // A failed subscription load shows its own row, whose retry calls reloadSubscription
            // without the message state.
            val subFailed = subscriptionState.error()
            if (subFailed != null) {
                IssueUiUtils.ErrorMessageRow(
                    Strings.format("\u8ba2\u9605\u72b6\u6001\u8bfb\u53d6\u5931\u8d25\uff1a{0}", subFailed),
                    Modifier.padding(horizontal = 16.dp),
                ) { reloadSubscription(api, subscriptionState) }
            }
            // Adds fixed space below the buttons and any error rows.
            Spacer(Modifier.height(16.dp))
        }
}
