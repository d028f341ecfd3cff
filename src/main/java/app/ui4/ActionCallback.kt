/*
 * Packs fourteen list-building and event-handling behaviours into one invokable object. The
 * constructors store three untyped slots plus a kind, and invoke casts the slots by kind, so each
 * kind needs the slot types its branch expects or a ClassCastException follows. Kinds 0, 8, 11 and
 * the default branch take a LazyListScope and add rows to it. Kinds 1, 2, 3, 4, 9, 10 and 12 write
 * into Compose state holders, kind 6 hands an updated query to a callback, kind 5 shows a toast
 * and refreshes, and kind 7 pushes an issue detail screen.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.i18n.Strings
import app.nav.IssueDetail
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.ThemeColors
import app.ui3.DownloadsListLambda
import app.ui3.IssueUiUtils
import app.ui3.ListIndexAccess
import app.ui3.TrafficComposables
import com.pelbevex.data.Comparison
import com.pelbevex.data.DiscussionCategory
import com.pelbevex.data.Issue
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.Repo
import com.pelbevex.data.WorkflowInput

/**
 * Which slot carries what depends on the kind, so the field names don't describe every branch.
 */
class ActionCallback : (Any?) -> Any? {
    private val kind: Int
    private val context: Any?
    private val items: Any?
    private val state: Any?

    constructor(context: Any?, items: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.context = context
        this.items = items
        this.state = state
    }

    /**
     * Chosen over the first constructor when the first argument is statically a List; that
     * argument then fills items, not context, so the argument order has to match what the branch
     * reads.
     */
    constructor(items: List<*>, context: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.context = context
        this.state = state
    }

    /**
     * Fixes kind 6: the callback goes into context and the query into state, matching how branch 6
     * casts them.
     */
    constructor(callback: (IssueQuery) -> Unit, query: IssueQuery, items: List<*>) {
        this.kind = 6
        this.context = callback
        this.state = query
        this.items = items
    }

    /**
     * Reads each slot once into a local and dispatches on kind; value is the call's argument, such
     * as a LazyListScope, an Offset, an index or a message, depending on the branch.
     */
    override fun invoke(value: Any?): Any? {
        val kV2 = Unit
        val da1 = state
        val kV1 = context
        val any = items
        when (kind) {
            0 -> {
                val comparison = kV1 as Comparison
                val `as` = any as List<*>
                val qeInt = da1 as MutableIntState
                val g = value as LazyListScope
                // The row content, built from the comparison, the list and the index state, is
                // added as one item.
                val k = ComparisonRow(comparison, `as`, qeInt, 1)
                g.item(content = k as @Composable LazyItemScope.() -> Unit)
            }

            1 -> {
                // Maps the pointer's x position to the index of the item under it
                val coordinates = kV1 as LayoutCoordinates
                val items2 = any as List<*>
                val intState = da1 as MutableIntState
                val current = value as Offset
                // Each item gets an equal slice of the width, e.g. width 300 with 3 items gives
                // slices of 100, so x 250 maps to index 2, and x 400 gives 4, which is clamped to
                // 2.
                val pct = coordinates.size.width.toFloat()
                val max = pct / items2.size
                // The list must not be empty, since coerceIn throws when lastIndex (-1) is below
                // 0.
                val i3 = (current.x / max).toInt().coerceIn(0, items2.lastIndex)
                intState.intValue = i3
            }

            2 -> {
                val loading = kV1 as SnapshotStateMap<Any?, Any?>
                val value2 = any as String
                val value5 = da1 as SnapshotStateMap<Any?, Any?>
                val stateValue = value as Pair<*, *>
                // Stores the received pair under the key, then removes the key from the second
                // map; both are snapshot maps, so readers of either recompose.
                loading.put(value2, stateValue)
                value5.remove(value2)
            }

            3 -> {
                val items3 = any as List<*>
                val first = kV1 as MutableState<Any?>
                val second = da1 as MutableState<Any?>
                val index = value as Int
                // The category id at index is written only while isChecked reports false for the
                // first state; an index outside the list throws.
                if (!ProfileComposables.isChecked(first)) {
                    val item2 = items3[index]
                    val searchFilters = item2 as DiscussionCategory
                    val id = searchFilters.id
                    second.value = id
                }
            }

            4 -> {
                val owner = kV1 as Context
                val items5 = any as MutableState<Any?>
                val compactMode = da1 as MutableIntState
                val `as` = value as String
                val formatArgs = arrayOf<Any?>(`as`)
                // Resets both states before showing the toast; the created name in value fills the
                // {0} slot of the message.
                items5.value = null
                compactMode.intValue = 0
                val formatted = Strings.format("\u5df2\u521b\u5efa\u5206\u652f {0}", *formatArgs)
                IssueUiUtils.showToast(owner, formatted)
            }

            5 -> {
                val context2 = kV1 as Context
                val issue = any as TaskRunner<*>
                val navigationController = da1 as NavigationController
                val compactMode = Strings.localize("已删除")
                IssueUiUtils.showToast(context2, compactMode)
                // Shows the message, refreshes the task runner with true, then registers the
                // navigation handlers, in that order.
                issue.refresh(true)
                ProfileComposables.registerDefaultHandlers(navigationController)
            }

            6 -> {
                val state = da1 as IssueQuery
                val isOpened = any as List<*>
                val callback = kV1 as (IssueQuery) -> Unit
                val checked = value as Int
                // A null list entry clears the draft filter instead of setting it; the query is
                // copied, not changed in place, before it goes to the callback.
                val stateValue = isOpened[checked] as Boolean?
                val issueQuery = state.copy(draft = stateValue)
                callback(issueQuery)
            }

            7 -> {
                val owner = kV1 as String
                val label = any as String
                val navController = da1 as NavigationController
                val issue = value as Issue
                // Prefer owner/repo from the issue's repository URL, else the current repository
                val repoFullName = issue.repositoryUrl
                val repoName: String? = if (repoFullName != null) {
                    val d0 = repoFullName.substringAfter("/repos/", "")
                    val condition = d0.contains('/')
                    if (condition != false) {
                        d0
                    } else {
                        null
                    }
                } else {
                    null
                }
                val finalRepoName = repoName ?: "$owner/$label"
                val ownerOfRepo = finalRepoName.substringBefore('/')
                // The fallback always contains a slash, and the second argument only applies when
                // no slash is found, in which case the whole name becomes the repo.
                val repo = finalRepoName.substringAfter('/', finalRepoName)
                val number = issue.number
                val isPullRequest = issue.pullRequest != null
                val screen = IssueDetail(number, ownerOfRepo, isPullRequest, repo)
                navController.pushScreen(screen)
            }

            8 -> {
                val column = kV1 as ProjectColumn
                val items4 = any as Any
                val theme = da1 as ThemeColors
                val g = value as LazyListScope
                val columnItems = column.items
                // Adds one row per column item, then adds a single placeholder row drawn with the
                // theme colours only when the column has no items, so an empty column still shows
                // something.
                val d1 = columnItems.size
                val key = ItemSelector(12)
                val nf1 = IndexedInvoker(key, columnItems, 0)
                val j = ListIndexAccess(columnItems, 18)
                val content = ListItemContent(columnItems, items4, 4)
                g.items(count = d1, key = nf1 as (Int) -> Any, contentType = j, itemContent = { content(this, it) })
                if (column.items.isEmpty()) {
                    val ce1 = TrafficComposables(theme, 22)
                    g.item(content = ce1 as @Composable LazyItemScope.() -> Unit)
                }
            }

            9 -> {
                val kV1Str = kV1 as String
                val sName = any as MutableState<Any?>
                val cVar = da1 as MutableState<Any?>
                val dKt = value as String
                // Clears the flag first; error text containing already_exists or already exists,
                // in any case, is replaced by a formatted message with the tag name in its {0}
                // slot, and any other text is shown as is.
                sName.value = false
                val d1q = dKt.contains("already_exists", true)
                val d2q = dKt.contains("already exists", true)
                var containsCondition = d1q
                if (d2q != false) {
                    containsCondition = d2q
                }
                val value2 = if (containsCondition != false) Strings.format("\u6807\u7b7e {0} \u5df2\u6709\u5bf9\u5e94\u7684 Release", kV1Str) else dKt
                cVar.value = value2
            }

            10 -> {
                val defaultBranchState = kV1 as MutableState<Any?>
                val repo = any as Repo
                val branchValue = da1 as MutableState<Any?>
                val defValue = value as String
                // Keeps only a non-default choice: with default main, picking main stores null and
                // picking dev stores dev.
                val resultDefault = if (defValue != repo.defaultBranch) defValue else null
                defaultBranchState.value = resultDefault
                branchValue.value = false
            }

            11 -> {
                val alphaFactory = any as List<*>
                val colorsFactory = kV1 as ThemeColors
                val alphaFn = da1 as (Any?) -> Any?
                val g = value as LazyListScope
                val total = alphaFactory.size
                val d2 = ListIndexAccess(alphaFactory, 23)
                val contentDefault = DownloadsListLambda(alphaFactory, colorsFactory, alphaFn, alphaFactory, 3)
                // The key is null, so Compose tracks these rows by position.
                g.items(count = total, key = null, contentType = d2, itemContent = contentDefault as @Composable LazyItemScope.(Int) -> Unit)
            }

            12 -> {
                val queryType = kV1 as SnapshotStateMap<Any?, Any?>
                val issuePr = any as WorkflowInput
                val queryValue = da1 as MutableState<Any?>
                val value2 = value as String
                // Records the value under the input's name, replacing any earlier value for that
                // name, then clears the other state.
                queryType.put(issuePr.name, value2)
                queryValue.value = null
            }

            else -> {
                val placeholder = any as List<Any>
                val themeMode = kV1 as @Composable () -> Unit
                val screenState = da1 as (Any?) -> Unit
                val g = value as LazyListScope
                // A header slot comes first, followed by one keyed row per placeholder entry.
                val slotContent = SlotContent(themeMode, 1)
                g.item { slotContent.content(this) }
                val nf1 = ActionHandler(17)
                val total = placeholder.size
                val key = IndexedInvoker(nf1, placeholder, 7)
                val j = ListIndexAccess(placeholder, 25)
                val content = ListItemContent(placeholder, screenState, 5)
                g.items(count = total, key = key as (Int) -> Any, contentType = j, itemContent = { content(this, it) })
            }
        }
        // Unit for every kind.
        return kV2
    }
}
