/*
 * Provides the composable screens for line blame, code search, in-repository search and file
 * lookup, along with a long run of cached composable-lambda constants. Each screen reads the
 * navigation controller or focus manager from a composition local and derives a string key from
 * its arguments. It then remembers a fetch object keyed on those arguments and hands it to runTask
 * or runPagedSearch. The returned loader flows, with saveable or remembered state holders, into an
 * IssueUiUtils container whose content slots are lambdas made by ComposableLambdas.create with
 * fixed group keys. The holders are passed by reference to the screen's fetcher and content
 * lambda, so a write through any of them is visible to the rest. submitSearch is the one plain
 * function: it commits typed text into a keyword holder, records a non-blank keyword in History
 * and clears focus.
 */
package app.ui4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.actions.NotificationActionsCoroutine
import app.ui.ComposeLambdaFactory
import app.dispatch.EmptyCollections
import app.dispatch.runPagedSearch
import app.dispatch.runTask
import app.effects.TaskUpdate
import app.focus.InputFocus
import app.nav.LocalNavController
import androidx.compose.ui.platform.LocalFocusManager as LocalProviders
import app.i18n.localized
import app.i18n.Strings
import app.ui.screens.ComposableLambda
import app.ui.screens.ComposableLambdas
import app.ui3.ComposableContent
import app.ui3.IssueUiUtils
import app.ui4.ListItemRenderer
import app.ui3.RepoScreenContent
import app.ui3.UiContentLambdas
import app.widgets.WidgetContentLambdas
import com.pelbevex.data.CodeReading
import com.pelbevex.data.FileMatches
import com.pelbevex.data.History

/**
 * Everything lives on one object, so each field initializer runs once when the object is first
 * loaded, and every caller then shares the same lambda instances.
 */
object SearchScreens {

    /** The text of the sign-in help dialog (LoginFlowKt.showLoginHelpDialog): the first commit's SettingsActionLambda kind 1. */
    @JvmField
    val loginHelpContent: @Composable () -> Unit = { SettingsActionLambda(1).invoke(currentComposer, 0) }

    /** The head of the two-step verification list (RepoContentsScreen): a gap over its title. */
    @JvmField
    val contentsHeader: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(4.dp))
    }

    /** The head of a repository's pending invitations (RepoRefScreens' AccessListContent). */
    @JvmField
    val invitationsHeader: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        IssueUiUtils.SectionHeader(Strings.get("待接受的邀请"))
    }

    /** The label of a section's text field (SectionItemContent). */
    @JvmField
    val textFieldLabel: r2.d_2 = ComposableLambda(-1432761043, { composer: androidx.compose.runtime.Composer, changed: Int ->
        compiled.composed(composer, changed) { androidx.compose.material3.Text(Strings.localize("搜索")) }
    }, false)

    // Composable lambda singletons, each bound to its group key
    val lambdaConstant22: ComposableLambda =
        ComposableLambda(1069568912, UiContentLambdas(18), false)

    /**
     * lambdaConstant1 through lambdaConstant21 take ComposeLambdaFactory kinds 9 through 29 in
     * step, kind = field number + 8; for example, lambdaConstant12 holds kind 20.
     */
    val lambdaConstant1: ComposableLambda =
        ComposableLambda(-2118496988, ComposeLambdaFactory(9), false)

    val lambdaConstant2: ComposableLambda =
        ComposableLambda(-212777449, ComposeLambdaFactory(10), false)

    val lambdaConstant3: ComposableLambda =
        ComposableLambda(-31831892, ComposeLambdaFactory(11), false)

    val lambdaConstant4: ComposableLambda =
        ComposableLambda(-1966141755, ComposeLambdaFactory(12), false)

    val lambdaConstant5: ComposableLambda =
        ComposableLambda(-1148814526, ComposeLambdaFactory(13), false)

    val lambdaConstant6: ComposableLambda =
        ComposableLambda(1957016249, ComposeLambdaFactory(14), false)

    val lambdaConstant7: ComposableLambda =
        ComposableLambda(277572894, ComposeLambdaFactory(15), false)

    val lambdaConstant8: ComposableLambda =
        ComposableLambda(297230126, ComposeLambdaFactory(16), false)

    val lambdaConstant9: ComposableLambda =
        ComposableLambda(-1108556232, ComposeLambdaFactory(17), false)

    val lambdaConstant10: ComposableLambda =
        ComposableLambda(1313197527, ComposeLambdaFactory(18), false)

    val lambdaConstant11: ComposableLambda =
        ComposableLambda(-1782439166, ComposeLambdaFactory(19), false)

    /**
     * The UiContentLambdas fields are 22, 23, 24, 25, 26 and 27, then 38, 39, 41, 44, 45 and 46,
     * covering kinds 18 to 29 once each.
     */
    val lambdaConstant23: ComposableLambda =
        ComposableLambda(1988347411, UiContentLambdas(19), false)

    val lambdaConstant24: ComposableLambda =
        ComposableLambda(727539284, UiContentLambdas(21), false)

    val lambdaConstant25: ComposableLambda =
        ComposableLambda(-1007754948, UiContentLambdas(22), false)

    val lambdaConstant26: ComposableLambda =
        ComposableLambda(-1463587523, UiContentLambdas(23), false)

    val lambdaConstant12: ComposableLambda =
        ComposableLambda(1546012980, ComposeLambdaFactory(20), false)

    val lambdaConstant13: ComposableLambda =
        ComposableLambda(-297622730, ComposeLambdaFactory(21), false)

    val lambdaConstant14: ComposableLambda =
        ComposableLambda(1490146249, ComposeLambdaFactory(22), false)

    val lambdaConstant15: ComposableLambda =
        ComposableLambda(791452841, ComposeLambdaFactory(23), false)

    val lambdaConstant16: ComposableLambda =
        ComposableLambda(1973685576, ComposeLambdaFactory(24), false)

    /**
     * This field holds UiContentLambdas kind 20, which falls between lambdaConstant23's 19 and
     * lambdaConstant24's 21, even though it is declared after lambdaConstant16.
     */
    val lambdaConstant27: ComposableLambda =
        ComposableLambda(2051777521, UiContentLambdas(20), false)

    val lambdaConstant17: ComposableLambda =
        ComposableLambda(582984017, ComposeLambdaFactory(25), false)

    val lambdaConstant18: ComposableLambda =
        ComposableLambda(2027647049, ComposeLambdaFactory(26), false)

    val lambdaConstant19: ComposableLambda =
        ComposableLambda(1523598574, ComposeLambdaFactory(27), false)

    val lambdaConstant20: ComposableLambda =
        ComposableLambda(1352189053, ComposeLambdaFactory(28), false)

    val lambdaConstant21: ComposableLambda =
        ComposableLambda(-1818964532, ComposeLambdaFactory(29), false)

    /**
     * From here the SearchContentLambdas fields take kinds 0 through 29, each used once and rising
     * with the field number. They are interleaved with WidgetContentLambdas, SearchSlotLambdas and
     * SearchPartLambdas fields.
     */
    val lambdaConstant28: ComposableLambda =
        ComposableLambda(729269842, SearchContentLambdas(0), false)

    val lambdaConstant29: ComposableLambda =
        ComposableLambda(1296352202, SearchContentLambdas(1), false)

    val lambdaConstant30: ComposableLambda =
        ComposableLambda(-588214215, SearchContentLambdas(2), false)

    /**
     * The WidgetContentLambdas fields (31, 43, 60 to 62, 68 to 70, 85, 86 and 92) take kinds 2
     * through 12 in order; kinds 0 and 1 are not used in this object.
     */
    val lambdaConstant31: ComposableLambda =
        ComposableLambda(127068127, WidgetContentLambdas(2), false)

    val lambdaConstant32: ComposableLambda =
        ComposableLambda(-847964493, SearchContentLambdas(3), false)

    val lambdaConstant33: ComposableLambda =
        ComposableLambda(-796576937, SearchContentLambdas(4), false)

    val lambdaConstant34: ComposableLambda =
        ComposableLambda(-68724669, SearchContentLambdas(5), false)

    val lambdaConstant35: ComposableLambda =
        ComposableLambda(-653037172, SearchContentLambdas(6), false)

    val lambdaConstant36: ComposableLambda =
        ComposableLambda(-216923219, SearchContentLambdas(7), false)

    val lambdaConstant37: ComposableLambda =
        ComposableLambda(-1910845290, SearchContentLambdas(8), false)

    val lambdaConstant38: ComposableLambda =
        ComposableLambda(-1753027085, UiContentLambdas(24), false)

    val lambdaConstant39: ComposableLambda =
        ComposableLambda(-1535908666, UiContentLambdas(25), false)

    val lambdaConstant40: ComposableLambda =
        ComposableLambda(911821916, SearchContentLambdas(9), false)

    val lambdaConstant41: ComposableLambda =
        ComposableLambda(1077186706, UiContentLambdas(26), false)

    val lambdaConstant42: ComposableLambda =
        ComposableLambda(-828867236, SearchContentLambdas(10), false)

    val lambdaConstant43: ComposableLambda =
        ComposableLambda(1346820683, WidgetContentLambdas(3), false)

    val lambdaConstant44: ComposableLambda =
        ComposableLambda(-1323780678, UiContentLambdas(27), false)

    val lambdaConstant45: ComposableLambda =
        ComposableLambda(1358959946, UiContentLambdas(28), false)

    val lambdaConstant46: ComposableLambda =
        ComposableLambda(-1577795638, UiContentLambdas(29), false)

    val lambdaConstant47: ComposableLambda =
        ComposableLambda(1064134086, SearchContentLambdas(11), false)

    @JvmField
    val lambdaConstant48: ComposableLambda =
        ComposableLambda(-1980806812, SearchSlotLambdas(0), false)

    val lambdaConstant49: ComposableLambda =
        ComposableLambda(-740344480, SearchContentLambdas(12), false)

    val lambdaConstant50: ComposableLambda =
        ComposableLambda(-1276258530, SearchContentLambdas(13), false)

    val lambdaConstant51: ComposableLambda =
        ComposableLambda(-269756997, SearchSlotLambdas(1), false)

    val lambdaConstant52: ComposableLambda =
        ComposableLambda(-1807941091, SearchSlotLambdas(2), false)

    @JvmField
    val lambdaConstant53: ComposableLambda =
        ComposableLambda(1829056991, SearchSlotLambdas(3), false)

    val lambdaConstant54: ComposableLambda =
        ComposableLambda(-1475660377, SearchContentLambdas(14), false)

    val lambdaConstant55: ComposableLambda =
        ComposableLambda(-692837965, SearchContentLambdas(15), false)

    val lambdaConstant56: ComposableLambda =
        ComposableLambda(977885463, SearchContentLambdas(16), false)

    val lambdaConstant57: ComposableLambda =
        ComposableLambda(322838, SearchContentLambdas(17), false)

    val lambdaConstant58: ComposableLambda =
        ComposableLambda(-584495490, SearchContentLambdas(18), false)

    val lambdaConstant59: ComposableLambda =
        ComposableLambda(871823744, SearchContentLambdas(19), false)

    val lambdaConstant60: ComposableLambda =
        ComposableLambda(-1370139684, WidgetContentLambdas(4), false)

    val lambdaConstant61: ComposableLambda =
        ComposableLambda(-597068403, WidgetContentLambdas(5), false)

    val lambdaConstant62: ComposableLambda =
        ComposableLambda(-1803987837, WidgetContentLambdas(6), false)

    val lambdaConstant63: ComposableLambda =
        ComposableLambda(867552665, SearchSlotLambdas(4), false)

    val lambdaConstant64: ComposableLambda =
        ComposableLambda(-606114934, SearchContentLambdas(20), false)

    val lambdaConstant65: ComposableLambda =
        ComposableLambda(946615138, SearchContentLambdas(21), false)

    val lambdaConstant66: ComposableLambda =
        ComposableLambda(-918216459, SearchContentLambdas(22), false)

    val lambdaConstant67: ComposableLambda =
        ComposableLambda(37665377, SearchContentLambdas(23), false)

    val lambdaConstant68: ComposableLambda =
        ComposableLambda(510559389, WidgetContentLambdas(7), false)

    val lambdaConstant69: ComposableLambda =
        ComposableLambda(880142383, WidgetContentLambdas(8), false)

    val lambdaConstant70: ComposableLambda =
        ComposableLambda(-1371596058, WidgetContentLambdas(9), false)

    /**
     * The SearchPartLambdas fields take kinds 0 to 11 in order, across fields 71 to 76, 87 to 91
     * and 93.
     */
    val lambdaConstant71: ComposableLambda =
        ComposableLambda(813313943, SearchPartLambdas(0), false)

    val lambdaConstant72: ComposableLambda =
        ComposableLambda(167908816, SearchPartLambdas(1), false)

    val lambdaConstant73: ComposableLambda =
        ComposableLambda(2042574027, SearchPartLambdas(2), false)

    val lambdaConstant74: ComposableLambda =
        ComposableLambda(680368949, SearchPartLambdas(3), false)

    val lambdaConstant75: ComposableLambda =
        ComposableLambda(261532510, SearchPartLambdas(4), false)

    val lambdaConstant76: ComposableLambda =
        ComposableLambda(-620898862, SearchPartLambdas(5), false)

    val lambdaConstant77: ComposableLambda =
        ComposableLambda(-1015302701, SearchContentLambdas(24), false)

    val lambdaConstant78: ComposableLambda =
        ComposableLambda(1113604381, SearchContentLambdas(25), false)

    val lambdaConstant79: ComposableLambda =
        ComposableLambda(-71959079, SearchContentLambdas(26), false)

    val lambdaConstant80: ComposableLambda =
        ComposableLambda(-1549543462, SearchContentLambdas(27), false)

    val lambdaConstant81: ComposableLambda =
        ComposableLambda(-1063529323, SearchContentLambdas(28), false)

    val lambdaConstant82: ComposableLambda =
        ComposableLambda(-470508413, SearchContentLambdas(29), false)

    val lambdaConstant83: ComposableLambda =
        ComposableLambda(-295014288, SearchSlotLambdas(5), false)

    @JvmField
    val lambdaConstant84: ComposableLambda =
        ComposableLambda(-1147496534, SearchSlotLambdas(6), false)

    val lambdaConstant85: ComposableLambda =
        ComposableLambda(-17030559, WidgetContentLambdas(10), false)

    val lambdaConstant86: ComposableLambda =
        ComposableLambda(1897416483, WidgetContentLambdas(11), false)

    val lambdaConstant87: ComposableLambda =
        ComposableLambda(339695561, SearchPartLambdas(6), false)

    val lambdaConstant88: ComposableLambda =
        ComposableLambda(-2094973582, SearchPartLambdas(7), false)

    val lambdaConstant89: ComposableLambda =
        ComposableLambda(298648261, SearchPartLambdas(8), false)

    val lambdaConstant90: ComposableLambda =
        ComposableLambda(-1270371102, SearchPartLambdas(9), false)

    val lambdaConstant91: ComposableLambda =
        ComposableLambda(-1304711350, SearchPartLambdas(10), false)

    val lambdaConstant92: ComposableLambda =
        ComposableLambda(1829656772, WidgetContentLambdas(12), false)

    val lambdaConstant93: ComposableLambda =
        ComposableLambda(-277000887, SearchPartLambdas(11), false)

    val lambdaConstant94: ComposableLambda =
        ComposableLambda(1716412913, SearchSlotLambdas(7), false)

    @JvmStatic
    @Composable
    fun showBlame(owner: String, name: String, path: String, ref: String?) {
        // Read from the composition and passed only to ComposableContent, the first slot lambda.
        val navController = LocalNavController.current
        // Built from ref alone, so owner, name and path do not enter it; a null ref gives the text
        // "blame:null".
        val key = "blame:$ref"
        // Re-created only when one of the four arguments changes, so recompositions for the same
        // file hand runTask the same fetch object rather than a new one each time.
        val fetch = remember(owner, name, path, ref) {
            NotificationActionsCoroutine(owner, name, path, ref, null, 22)
        }
        // The same task holder goes to both content lambdas below.
        val task = runTask(key, fetch)
        // Starts false and, being saveable, keeps its value across activity recreation; it is
        // passed only to the RepoScreenContent slot.
        val empty = rememberSaveable { mutableStateOf(false) }
        // The title is the localized text and the subtitle is the file path. The first lambda gets
        // navigation, owner, name, path, task and ref, and the five nulls fill the parameters in
        // between. The last argument is RepoScreenContent kind 3, which receives the task and the
        // empty flag.
        IssueUiUtils.SectionContainer(
            localized("逐行归因"), path, false,
            ComposableLambdas.create(-1920853955, ComposableContent(navController, owner, name, path, task, ref)),
            null, null, null, null, null,
            ComposableLambdas.create(1631350558, RepoScreenContent(task, empty, owner, name, navController, 3))
        )
    }

    @Composable
    fun showCodeSearch(query: String) {
        // Taken from the composition and passed only to the CodeSearchContent lambda.
        val navController = LocalNavController.current
        // paging state starts over whenever the query changes
        val page = remember(query) { mutableIntStateOf(0) }
        // Like page, this holder is a new object whenever query changes, which is what lets the
        // remember calls below use these holders as keys.
        val endReached = remember(query) { mutableStateOf(false) }
        // For example, query "foo" gives "code-search:foo"; here the one varying argument is fully
        // in the key.
        val key = "code-search:$query"
        // Keyed on the page and endReached holders themselves, not their values, so a new page
        // number alone does not build a new fetcher. The fetcher receives the holders by
        // reference.
        val task = remember(page, query, endReached) {
            CodeSearchFetcher(query, page, endReached, null, 0)
        }
        // Returns the loader that PagedListContent takes as its first argument.
        val loader = runPagedSearch(key, 0, null, task)
        // PagedListContent receives this as its empty text; it is localized on each composition
        // rather than remembered.
        val emptyText = localized("没有找到匹配的代码")
        // Has no keys, so one ListItemRenderer kind 18 is built for the life of this composition
        // and kept across query changes.
        val emptyItem = remember { ListItemRenderer(18) }
        // The cast only retypes endReached's MutableState<Boolean> for the constructor; it is the
        // same object. PageStateCallback and the fetcher therefore share one end flag and one page
        // counter, and the callback is rebuilt with the holders when query changes.
        val retry = remember(page, endReached) { PageStateCallback(page, endReached as MutableState<Any?>, 0) }
        // Passes the loader first, the empty text and empty renderer in their places, retry right
        // after emptyItem and the per-item content last. Every other parameter gets null, 0 or
        // false.
        IssueUiUtils.PagedListContent(
            loader, null, null, emptyText, 0, null, null, false, false, null, null, false, null, null,
            emptyItem, retry, null, null, null, null,
            ComposableLambdas.create(-336721087, CodeSearchContent(navController, 0))
        )
    }

    /**
     * No fetch happens here: only two text states and the focus manager are passed down to the
     * content lambda.
     */
    @Composable
    fun showRepoSearch(owner: String, name: String) {
        // Saveable text that starts empty, handed to RepoScreenContent as its second argument.
        val files = rememberSaveable { mutableStateOf("") }
        // Despite its name, this is saveable text state starting empty, not a navigation
        // controller; it goes in as RepoScreenContent's first argument.
        val navController = rememberSaveable { mutableStateOf("") }
        // LocalProviders is the alias this file gives LocalFocusManager, so key is the current
        // FocusManager, not a string key.
        val key = LocalProviders.current
        // The subtitle joins owner and name, so owner "me" and name "demo" give "me/demo". Only
        // the last argument carries content: RepoScreenContent kind 2.
        IssueUiUtils.SectionContainer(
            localized("仓库代码搜索"), "$owner/$name", false, null, null, null, null, null, null,
            ComposableLambdas.create(2016978576, RepoScreenContent(navController, files, owner, name, key, 2))
        )
    }

    @JvmStatic
    fun submitSearch(key: InputFocus, query: MutableState<String>, keyword: MutableState<String>, owner: String, repo: String) {
        // Overwrites keyword even when the trimmed text is blank: "  foo " sets it to "foo", while
        // "   " sets it to an empty string.
        keyword.value = query.value.trim()
        // Blank keywords are not recorded, but focus is still cleared below.
        if (!keyword.value.isBlank()) {
            // Reads keyword.value, so the recorded text is the trimmed one rather than
            // query.value.
            History.search(
                CodeReading.searchQuery(keyword.value, owner, repo),
                4
            )
        }
        // Runs on every call, blank or not, after the state writes.
        key.clearFocus()
    }

    @JvmStatic
    @Composable
    fun showFileIndex(owner: String, name: String, ref: String?) {
        // Passed only into FileIndexContent.
        val navController = LocalNavController.current
        // Saveable, so the typed filter survives recreation; it keys the repick remember and,
        // through query, the effect.
        val filter = rememberSaveable { mutableStateOf("") }
        // As in showBlame, only ref goes into the key; a null ref gives "file-index:null".
        val key = "file-index:$ref"
        // Rebuilt only when owner, name or ref changes, so typing in the filter never creates a
        // new fetcher.
        val task = remember(owner, name, ref) {
            FileIndexFetcher(owner, name, 0, ref, null)
        }
        // The loader is read below for its result and also passed to TaskUpdate and
        // FileIndexContent.
        val loader = runTask(key, task)
        // Plain remember, not saveable: after recreation this starts again as an empty FileMatches
        // with 0. The cast only retypes the shared empty collection for FileMatches, and the
        // holder goes to TaskUpdate and FileIndexContent.
        val matches = remember { mutableStateOf(FileMatches(EmptyCollections.EMPTY as List<com.pelbevex.data.RepositoryTreeEntry>, 0)) }
        // Reading the current result here makes it the first effect key, so a newly loaded value
        // restarts the effect.
        val input = loader.result.value
        // Read into a local for the same reason: the current filter text becomes the second effect
        // key.
        val query = filter.value
        // Keyed on the loader and filter holders, so one TaskUpdate object is reused across
        // keystrokes. It is passed to LaunchedEffect in the block position of the two-key
        // overload, so input and query are the keys; a change to either cancels the running block
        // and starts it again.
        val repick = remember(loader, filter) {
            TaskUpdate(loader, filter, matches, null, 10)
        }
        // re-run whenever the loaded value or the filter text changes
        LaunchedEffect(input, query, repick)
        // When ref is null, the subtitle falls back to the localized default-branch label after
        // "owner/name · ". FileIndexContent gets the filter, loader and matches along with
        // navigation and the repository coordinates.
        IssueUiUtils.SectionContainer(
            localized("查找文件"), "$owner/$name · ${ref ?: localized("默认分支")}", false, null, null, null, null, null, null,
            ComposableLambdas.create(-181848246, FileIndexContent(filter, loader, navController, owner, name, ref, matches))
        )
    }

    /** ActionButtonContent kind 2: a boxed label beside its value and a note, in the palette's text colours. */
    @JvmStatic
    fun showBoxLabel(label: String, value: String, note: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {
            // Read from the theme's composition local during composition, so the three texts
            // follow the current palette.
            val colors = app.theme.LocalAppColors.current
            // The border comes before padding in the modifier chain, so the 8 by 4 dp padding sits
            // inside the 1 dp rounded border; the children are spaced 6 dp apart.
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.border(1.dp, colors.border, androidx.compose.foundation.shape.RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
            ) {
                // Label and note share the secondary colour while only value uses the primary
                // colour, all at 12 sp, so the value stands out between its two captions.
                androidx.compose.material3.Text(label, color = colors.textSecondary, fontSize = 12.sp)
                androidx.compose.material3.Text(value, color = colors.textPrimary, fontSize = 12.sp)
                androidx.compose.material3.Text(note, color = colors.textSecondary, fontSize = 12.sp)
            }
        }

    /**
     * The restart entry named by app.ui3.DispatchAction kind 2: what the restart scope of a composable of a name and
     * a label calls to compose it again. No code of the app builds DispatchAction (the composable that would
     * register this restart is not in the tree), so it never runs and the body it would draw again is not known; it
     * composes nothing.
     */
    @JvmStatic
    fun searchTextRow(name: String?, label: String?, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {}

    /** The achievements list's heading (ContentBuilder kind 5). */
    @JvmField
    val header: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        androidx.compose.material3.Text(
            Strings.get("成就"), androidx.compose.ui.Modifier.padding(16.dp),
            color = app.theme.LocalAppColors.current.textPrimary, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
        )
    }

    /** The done list's notice while it is empty (ContentBuilder kind 11): ListItemRenderer kind 14. */
    @JvmField
    val emptyNotice: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
        ListItemRenderer(14) as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
}
