package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.errorMessage
import app.i18n.Strings
import app.nav.LocalNavController
import app.nav.LocalNavigator
import app.theme.LocalAppColors
import app.ui3.ComposeActionLambda
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub
import com.pelbevex.data.Issue
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.IssueStateFilter
import com.pelbevex.data.Pull
import com.pelbevex.data.PullRequestStatuses
import com.pelbevex.data.Session
import kotlinx.coroutines.CancellationException
import screens.ItemContentLambda

/**
 * The issue or pull request list of [owner]/[name] (screen Issues): state tabs, the query's filters and sort
 * ([IssueQueryFilterBar], [IssueQuerySortRow]), then the rows of [ItemContentLambda], 30 a page. A query that a plain
 * listing can't serve ([IssueQuery.needsSearch]) goes through the issue search. [preset] is the query it opens with
 * (a saved search); the top bar's 更多 is the first commit's menu (HomePinLambda kind 0: 保存到首页… opens the
 * dialog that saves the current query as a home search through SaveSearchAction, 清除筛选 while filters are set); the
 * issue list's button (ComposeActionLambda kind 2) opens NewIssue.
 */
@Composable
fun IssueListScreen(owner: String, name: String, pulls: Boolean, preset: IssueQuery?) {
    val nav = LocalNavController.current
    val navigator = LocalNavigator.current
    val colors = LocalAppColors.current
    val queryState = remember(owner, name, pulls, preset) { mutableStateOf(preset ?: IssueQuery(pulls = pulls, repo = "$owner/$name")) }
    var query by queryState
    val rows = remember(nav, owner, name) { ItemContentLambda(nav, owner, name) }
    val items = remember(query, Session.generation) { mutableStateListOf<Any>() }
    var page by remember(query, Session.generation) { mutableIntStateOf(1) }
    var hasMore by remember(query) { mutableStateOf(true) }
    var loading by remember(query) { mutableStateOf(true) }
    var error by remember(query) { mutableStateOf<String?>(null) }
    var retry by remember { mutableIntStateOf(0) }
    val saving = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(query, page, retry, Session.generation) {
        loading = true
        error = null
        try {
            val q = query.normalized()
            var listed = 0
            val next: List<Any> = when {
                q.needsSearch -> GitHub.searchIssues(q.searchQuery(), page, q.sort.field, q.sort.order, retry > 0).items
                q.pulls -> GitHub.pulls(owner, name, q.state.api, page, retry > 0, q.sort.field, q.sort.order)
                // GitHub's issue listing holds the pull requests too; the issue list leaves them out.
                else -> fetchIssues(owner, name, q, page, retry > 0).also { listed = it.size }.filterNot { it.isPull }
            }
            if (page == 1) items.clear()
            items.addAll(next)
            // A page of pull requests has its rows' review and CI states fetched in one query.
            if (q.pulls) PullRequestStatuses.loadPage(owner, name, next.filterIsInstance<Pull>())
            hasMore = maxOf(next.size, listed) >= 30
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.errorMessage()
        }
        loading = false
    }
    IssueUiUtils.ScreenScaffold(
        title = if (query.pulls) "Pull Requests" else "Issues",
        subtitle = "$owner/$name",
        actions = { HomePinLambda(query, queryState as MutableState<Any?>, saving, 0).invoke(this, currentComposer, 0) },
        // The new-issue button of an issue list (none on a pull request list).
        floatingButton = { ComposeActionLambda(query.pulls, true, nav, owner, name).invoke(currentComposer, 0) },
        onBack = { navigator.back() },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            item {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    val states = IssueStateFilter.entries
                    FormControls.FilterTabs(states.map { Strings.localize(it.label) }, query.state.ordinal) {
                        query = query.copy(state = states[it])
                    }
                }
                IssueQueryFilterBar(query, { query = it }, owner, name, false)
                IssueQuerySortRow(query) { query = it }
            }
            items(items) { item ->
                if (item is Pull) rows.pullItem(this, item) else rows.issueItem(this, item as Issue)
            }
            item {
                val message = error
                when {
                    message != null -> IssueUiUtils.ErrorMessageRow(message, onRetry = { retry++ })
                    loading -> IssueUiUtils.LoadingIndicator()
                    items.isEmpty() -> IssueUiUtils.EmptyStateView(Strings.localize("暂无数据"), 0)
                    hasMore -> TextButton({ page++ }, Modifier.fillMaxWidth()) {
                        Text(Strings.localize("加载更多"), color = colors.primaryColor, fontSize = 14.sp)
                    }
                }
            }
        }
    }
    if (saving.value == true) SaveQueryDialog(query.copy(repo = "$owner/$name").normalized()) { saving.value = false }
}

/**
 * Names [query] and saves it as a home search through SaveSearchAction, which closes the dialog once saved; its body
 * is app.ui.ScreenLambda index 12 (the name, the query's summary, the icon).
 */
@Composable
private fun SaveQueryDialog(query: IssueQuery, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val title = remember { mutableStateOf<Any?>("") }
    val icon = remember { mutableStateOf<Any?>("search") }
    val colors = LocalAppColors.current
    FormControls.showAlertDialog(
        Strings.localize("保存到首页"), onDismiss, confirmEnabled = (title.value as String).isNotBlank(),
        onConfirm = SaveSearchAction(query, title, icon, context, onDismiss, 0),
    ) {
        app.ui.ScreenLambda(query, colors, title, icon, 12).invoke(currentComposer, 0)
    }
}
