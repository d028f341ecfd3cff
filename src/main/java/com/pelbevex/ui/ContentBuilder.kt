/*
 * Packs many small callbacks into one function object: the integer kind picks a branch of invoke,
 * and that branch casts the five slots back to the types it expects. Each secondary constructor
 * fixes a kind and reorders its arguments into slots, so a constructor's argument order and the
 * casts in its branch must change together. Most branches that take a LazyListScope emit list
 * items. Others register listeners or a launcher and return a cleanup object, draw a text cursor,
 * build a WebView container, copy a line link or reset filter state. Any kind outside 0 to 12
 * reaches the final branch.
 */
package com.pelbevex.ui

import app.core.CallbackAdapter
import contracts.LauncherHolder as SubscriptionHandler
import app.actions.ReminderState
import app.ui.screens.CleanupTask
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import app.ui.KeyEventHandlerLambda
import com.pelbevex.data.Api
import com.pelbevex.data.AppLog
import com.pelbevex.data.BlameRange
import com.pelbevex.data.BlameSnapshot
import com.pelbevex.data.FileMatches
import com.pelbevex.data.RepositoryFileIndex
import com.pelbevex.data.RepositoryTreeEntry
import app.activity.ActivityStore
import app.activity.ViewRunnable as ClipboardCheck
import app.activity.ClipObserver as LifecycleWatcher
import app.activity.AnyResultContract as Dispatchers
import app.ui.screens2.ScreenSections
import d3.Bounds
import app.ui2.ColumnActions
import app.ui2.DecayFunction
import app.ui2.FloatChecks
import app.ui2.PointerSample
import e3.PaintSource
import e3.Paints
import androidx.compose.runtime.State as ComposeStateHolder
import g2.EffectScope
import androidx.compose.runtime.MutableIntState as IntState
import androidx.compose.runtime.MutableIntState as MutableFilter
import androidx.compose.runtime.MutableState
import app.navigation.LinkOpener
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import n4.InputOptions
import n4.ItemState
import n4.OffsetTranslator
import n4.toTransformed
import o0.IndexedRunnable
import app.i18n.Strings
import app.starlist.CursorDefaults
import app.starlist.SubscriptionState
import app.background.DispatchLambda
import r2.ComposableLambda
import s3.AxisTracker
import s3.addPoint
import app.nav.NavigationController
import app.nav2.BlameLambda
import app.nav2.ScreenLambda
import v2.IdSet
import app.ui3.ClipChangeListener
import app.ui3.ClipboardCleanup
import app.ui3.TrafficComposables as IndexedContent
import app.ui3.IssueUiUtils
import app.ui3.LambdaDispatcher
import app.ui3.ListIndexAccess
import app.ui3.ListItemContent
import app.ui3.RenderGoneWebViewClient
import app.ui3.SafeWebView
import app.ui3.WebBridge
import app.ui3.WindowFocusListener
import app.ui4.AchievementListContent
import screens.LogPalette as EntryActions
import app.ui4.InvitationRow
import app.ui4.ListItemMapper
import app.ui4.NotificationState
import app.ui4.RowContent
import app.ui4.SearchScreens
import x3.ContentDrawer
import x3.NodeLocals
import app.theme.ThemeColors as UiActions
import y1.ImageLoader
import y1.StateHolder
import y1.StateSource
import y3.LocalProviders
import y3.SoftInput
import androidx.lifecycle.G
import androidx.lifecycle.c
import androidx.lifecycle.a
import n4.a
import d3.a
import e3.a
import y3.a
import g2.*
import y1.cursorAlpha
import y1.current
import x3.canvasScope
import x3.toPx
import n4.shr
import app.starlist.layoutResult
import app.starlist.cursorRect
import e3.*

/**
 * Function object whose behaviour is chosen by [kind]; each branch reads the
 * values it captured from the five slots.
 */
class ContentBuilder(
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?,
    @JvmField val slot4: Any?,
    @JvmField val slot5: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    // Kind 9: name goes into slot2 and owner into slot3, the order that branch reads them back, so
    // swapping the parameters here would reverse owner and name in the link.
    constructor(context: Context, owner: String, name: String, ref: String?, path: String) :
        this(context, name, owner, ref, path, 9)

    // Kind 7: navigation, name, owner, index and the matches state fill slots one to five,
    // matching the casts in that branch.
    constructor(
        matches: MutableState<*>,
        navigation: NavigationController,
        owner: String,
        name: String,
        index: RepositoryFileIndex
    ) : this(navigation, name, owner, index, matches, 7)

    // Kind 12: secondState goes to slot2 and firstState to slot5, so the branch receives them in
    // the reverse of this parameter order.
    constructor(
        rows: ArrayList<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        query: String,
        actions: UiActions
    ) : this(rows, secondState, query, actions, firstState, 12)

    // Swaps second and text so the string lands in slot3 and the fourth argument in slot4; the
    // caller supplies the kind, which must name a branch expecting this layout.
    constructor(list: List<*>, second: Any?, fourth: Any?, text: String, fifth: Any?, kind: Int) :
        this(list, second, text, fourth, fifth, kind)

    // Kind 6: expandedState ends up in slot4 and emptyState in slot5, the opposite of their order
    // here.
    constructor(
        entries: List<*>,
        actions: UiActions,
        emptyState: MutableState<*>,
        options: EntryActions,
        expandedState: MutableState<*>
    ) : this(entries, actions, options, expandedState, emptyState, 6)

    // Kind 4: error goes to slot4 and state to slot5, where the WebView branch casts them.
    constructor(
        webViews: Array<SafeWebView?>,
        owner: androidx.lifecycle.t_2,
        html: String,
        state: MutableState<*>,
        error: MutableState<*>
    ) : this(webViews, owner, html, error, state, 4)

    // Slots are cast without checks, so a slot holding the wrong type throws ClassCastException
    // when invoked, not at construction.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val handler = slot1 as SubscriptionHandler
            val dispatcher = slot2 as ActivityStore
            val repoFullName = slot3 as String
            val repo = slot4 as Dispatchers
            val cached = slot5 as MutableState<*>
            val scope = param as EffectScope
            // Registers under the repository's full name with an adapter around the cached state
            // and keeps the result on the handler; the object returned next is built from that
            // same handler.
            handler.launcher = dispatcher.register(repoFullName, repo, CallbackAdapter(6, cached))
            CleanupTask(4, handler)
        }
        1 -> {
            val decay = slot1 as DecayFunction
            val prev = slot2 as Ref.ObjectRef<Any?>
            val anim = slot3 as Ref.FloatRef
            val columns = slot4 as ColumnActions
            val didFling = slot5 as Ref.BooleanRef
            val available = param as Float
            // Takes the next pending pointer sample; when none is waiting nothing is changed and
            // the branch returns false.
            val sample = DecayFunction.nextSample(decay.pointerInput)
            if (sample != null) {
                val trackers = decay.trackers
                val time = sample.time
                val position = sample.position
                // x in the high 32 bits, y in the low 32 bits
                (trackers.xTracker as AxisTracker).addPoint(Float.fromBits((position shr 32).toInt()), time)
                (trackers.yTracker as AxisTracker).addPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
                // The merged sample replaces the previous one, so the next call merges onto the
                // running result.
                val merged = (prev.element as PointerSample).merge(sample)
                prev.element = merged
                // The merged position is projected onto the column axis and given its direction
                // before being stored as the animation value.
                anim.element = columns.applyDirection(columns.project(merged.position))
                // didFling is set when the stored value differs from the available amount by more
                // than the near-zero check allows; 12.0 against 12.0 leaves it false.
                didFling.element = !FloatChecks.isNearZero(anim.element - available)
            }
            // Returns whether a sample was consumed on this call.
            sample != null
        }
        2 -> {
            val cursorState = slot1 as StateSource
            val offsetTranslator = slot2 as OffsetTranslator
            val textValue = slot3 as ItemState
            val layoutState = slot4 as SubscriptionState
            val brush = slot5 as PaintSource
            val scope = param as ContentDrawer

            // The content is drawn first so the cursor line lies on top of it.
            scope.drawContent()
            val canvasScope = scope.canvasScope
            // A fully transparent cursor, alpha 0, skips all cursor work.
            val alpha = cursorState.cursorAlpha.current()
            if (alpha != 0.0f) {
                val selection = textValue.selection
                // The high 32 bits of the packed selection are mapped through the offset
                // translator before the layout is asked for a cursor rectangle.
                val offset = offsetTranslator.toTransformed((selection shr 32).toInt())
                val layoutResult = layoutState.layoutResult()
                val cursorRect = if (layoutResult != null) {
                    layoutResult.layout.cursorRect(offset)
                } else {
                    // With no layout yet the cursor falls back to an empty rectangle at the
                    // origin.
                    Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                }

                // Thickness is converted to pixels and floored, never below one: 5.25 px becomes 5
                // and 0.7 px becomes 1.
                var strokeWidth = floor(scope.toPx(CursorDefaults.thickness))
                if (strokeWidth < 1.0f) strokeWidth = 1.0f

                // keep the whole stroke inside the drawing area
                val halfWidth = strokeWidth / 2
                var centerX = cursorRect.left + halfWidth
                // Canvas width comes from the high 32 bits of the packed size. Width 100 with
                // stroke 5 gives halfWidth 2.5 and maxX 97.5, so a left edge of 99 (centerX 101.5)
                // is clamped to 97.5.
                val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - halfWidth
                if (centerX > maxX) centerX = maxX
                // The lower clamp runs last, so on a canvas narrower than the stroke the line sits
                // at halfWidth.
                if (centerX < halfWidth) centerX = halfWidth

                // odd widths sit on a pixel centre, even widths on a pixel edge
                val lineX = if (strokeWidth.toInt() % 2 == 1) floor(centerX) + 0.5f
                    else Math.rint(centerX.toDouble()).toFloat()

                // Both endpoints share the snapped x in the high 32 bits and take the rectangle's
                // top or bottom as y in the low 32 bits; stroke 5 with centerX 97.5 gives lineX
                // floor(97.5) + 0.5 = 97.5.
                val start = (lineX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                val end = (lineX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)

                val canvas = canvasScope.drawContext.canvas
                // The stroke paint is cached on the canvas scope, so it is created and styled once
                // and reused on later draws.
                var paint = canvasScope.strokePaint
                if (paint == null) {
                    paint = Paints.create()
                    paint.applyStyle(1)
                    canvasScope.strokePaint = paint
                }
                val frameworkPaint = paint.frameworkPaint
                // The brush is applied with the cursor alpha and canvas size before the remaining
                // properties are set.
                brush.applyTo(alpha, canvasScope.size(), paint)
                // Because the paint is cached, each property below is rewritten only when it
                // differs from the value this line needs, so the result does not depend on what
                // earlier drawing left on it.
                if (paint.colorFilter != null) {
                    paint.applyColorFilter(null)
                }
                if (paint.blendMode != androidx.compose.ui.graphics.BlendMode.SrcOver) {
                    paint.applyBlendMode(3)
                }
                if (frameworkPaint.strokeWidth != strokeWidth) {
                    paint.applyStrokeWidth(strokeWidth)
                }
                if (frameworkPaint.strokeMiter != 4.0f) {
                    frameworkPaint.strokeMiter = 4.0f
                }
                if (paint.capStyle() != 0) {
                    paint.applyStrokeCap(0)
                }
                if (paint.joinStyle() != 0) {
                    paint.applyStrokeJoin(0)
                }
                if (!frameworkPaint.isFilterBitmap) {
                    paint.applyFilterQuality(1)
                }

                // Draws one vertical segment at lineX from the cursor's top to its bottom.
                canvas.drawLine(start, end, paint)
            }
            Unit
        }
        3 -> {
            val cm = slot1 as ClipboardManager
            val view = slot2 as View
            val lifecycle = slot3 as v_2
            val navigation = slot4 as NavigationController
            val visible = slot5 as MutableState<*>
            val scope = param as EffectScope

            // One check runnable is shared by the clipboard, focus and lifecycle listeners, so any
            // of the three triggers the same check.
            val check = ClipboardCheck(lifecycle, view, scope, navigation, cm, visible)
            val clipListener = ClipChangeListener(view, check)
            val focusListener = WindowFocusListener(view, check)
            val lifecycleWatcher = LifecycleWatcher(2, view, check)

            cm.addPrimaryClipChangedListener(clipListener)
            view.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
            lifecycle.a(lifecycleWatcher)
            // The check is also posted once to the view, so it runs after registration without
            // waiting for an event.
            view.post(check)
            // The returned object holds the manager, view, lifecycle, each listener and the check
            // registered above.
            ClipboardCleanup(cm, clipListener, view, focusListener, lifecycle, lifecycleWatcher, check)
        }
        4 -> {
            val wvRef = slot1 as Array<SafeWebView?>
            val owner = slot2 as androidx.lifecycle.t_2
            val html = slot3 as String
            val error = slot4 as MutableState<() -> Unit>
            val state = slot5 as MutableState<*>

            val ctx = param as Context
            // The WebView is wrapped in a FrameLayout, so a container is returned even when
            // creating the WebView fails.
            val container = FrameLayout(ctx)
            try {
                val wv = SafeWebView(ctx).apply {
                    // The reference is stored before any setting is applied, so if a later step
                    // throws, the catch branch can still release the partly built view.
                    wvRef[0] = this
                    setBackgroundColor(android.graphics.Color.BLACK)
                    settings.javaScriptEnabled = true
                    @Suppress("DEPRECATION")
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    // Scripts may run, but file and content access are off and network loads are
                    // blocked, so the page cannot fetch anything over the network.
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    settings.blockNetworkLoads = true
                    // Page scripts reach the bridge under the name Tap; the bridge and the client
                    // both receive the error state.
                    addJavascriptInterface(WebBridge(this, state, error), "Tap")
                    webViewClient = RenderGoneWebViewClient(wvRef, error)
                }
                container.addView(
                    wv,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // Reads the owner's lifecycle state once: at least RESUMED resumes the WebView,
                // any earlier state pauses it.
                if (owner.G().c >= o_2.RESUMED) wv.onResume() else wv.onPause()
                // With a null base URL the page is loaded from the HTML string alone, as utf-8.
                wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            } catch (e: Exception) {
                wvRef[0]?.releaseView()
                wvRef[0] = null
                AppLog.warn("image", Strings.localize("无法创建图片 WebView"), e)
                // After the reference is released and cleared, the error handling is posted to the
                // container instead of running during view creation.
                container.post(IndexedRunnable(6, error))
            }
            container
        }
        5 -> {
            val achievements = slot1 as List<*>
            val listState = slot2 as ListScrollState
            val login = slot3 as String
            val context = slot4 as Context
            val expanded = slot5 as MutableState<*>

            val root = param as LazyListScope
            // The header item is always added, before either the empty state or the achievement
            // list.
            root.item(content = SearchScreens.header)
            if (achievements.isEmpty()) {
                // An empty list shows a localized notice with an icon and an action built from the
                // context and login.
                IssueUiUtils.emptyStateItem(
                    root,
                    listState,
                    Strings.localize("公开主页尚未显示成就；隐藏的徽章无法读取"),
                    com.pelbevex.R.drawable.oc_verified,
                    Strings.localize("在 GitHub 查看"),
                    LinkOpener(context, login, 7)
                )
            } else {
                val content = AchievementListContent(achievements, expanded, login, 0)
                // All achievements go into a single list item rather than one item per
                // achievement.
                root.item(content = ComposableLambda(-533847365, content, true))
            }
            Unit
        }
        6 -> {
            val lines = slot1 as List<*>
            val actions = slot2 as UiActions
            val options = slot3 as EntryActions
            val expandedState = slot4 as MutableState<*>
            val emptyState = slot5 as MutableState<*>

            val root = param as LazyListScope
            // With no lines an empty-state row is added, and the items call below still runs with
            // a count of zero.
            if (lines.isEmpty()) {
                val emptyRow = InvitationRow(actions, emptyState, 0)
                root.item(content = ComposableLambda(149843644, emptyRow, true))
            }
            // A null key leaves these items keyed by position.
            root.items(
                lines.size,
                null,
                ListIndexAccess(lines, 6),
                ComposableLambda(2039820996, ListItemContent(lines, options, expandedState, 3), true)
            )
            Unit
        }
        7 -> {
            val navigation = slot1 as NavigationController
            val name = slot2 as String
            val owner = slot3 as String
            val index = slot4 as RepositoryFileIndex
            val matches = slot5 as ComposeStateHolder<*>

            val root = param as LazyListScope
            // Reads the current matches from state each time the list content is built, then emits
            // one row per entry with keys from the key lambda.
            val entries: List<RepositoryTreeEntry> = (matches.value as FileMatches).entries
            val keyFactory = LambdaDispatcher(17)
            root.items(
                entries.size,
                KeyEventHandlerLambda(19, keyFactory, entries) as (Int) -> Any,
                ListIndexAccess(entries, 10),
                ComposableLambda(802480018, RowContent(entries, navigation, owner, name, index), true)
            )
            Unit
        }
        8 -> {
            val ranges = slot1 as List<*>
            val snapshot = slot2 as BlameSnapshot
            val owner = slot3 as String
            val navigation = slot4 as NavigationController
            val name = slot5 as String

            val root = param as LazyListScope
            // Each blame range adds a header keyed by commit plus its start, followed by its
            // lines; two ranges with the same start would give two items one key, which lazy lists
            // reject.
            for (range in ranges as Iterable<BlameRange>) {
                val header = ScreenSections(navigation, owner, name, range, 6)
                root.item(key = "commit:${range.start}", content = ComposableLambda(2052828345, header, true))
                // The line count is capped by the snapshot size and floored at zero: start 10, end
                // 14 with 12 lines gives 12 - 10 + 1 = 3; start 20 with 12 lines gives -7, then 0.
                var lineCount = minOf(range.end, snapshot.lines.size) - range.start + 1
                if (lineCount < 0) lineCount = 0
                root.items(
                    count = lineCount,
                    key = DispatchLambda(15, range) as (Int) -> Any,
                    itemContent = ComposableLambda(329034050, BlameLambda(1, range, snapshot), true)
                )
            }
            Unit
        }
        9 -> {
            val context = slot1 as Context
            val name = slot2 as String
            val owner = slot3 as String
            val ref = slot4 as String?
            val path = slot5 as String

            val line = param as Int
            val resolvedRef = ref ?: "HEAD"
            // Only the path is encoded; owner, name and ref are inserted unchanged.
            val encodedPath = Api.encodePath(path)
            val url = "https://github.com/$owner/$name/blob/$resolvedRef/$encodedPath#L$line"
            IssueUiUtils.copyToClipboard(context, url, Strings.localize("已复制带行号的链接"))
            Unit
        }
        10 -> {
            val currentMode = slot1 as MutableFilter
            val rememberedMode = slot2 as MutableFilter
            val page = slot3 as MutableFilter
            val selection = slot4 as IdSet
            val load = slot5 as MutableState<Boolean>

            val mode = param as Int
            (currentMode as IntState).update(mode)
            // Mode 3 becomes the current mode but is not remembered, so the remembered mode keeps
            // the last value other than 3.
            if (mode != 3) {
                (rememberedMode as IntState).update(mode)
            }
            (page as IntState).update(0)
            // Every mode change returns to page 0, clears the load flag and empties the selection.
            load.value = false
            selection.clear()
            Unit
        }
        11 -> {
            val notifications = slot1 as List<*>
            val actions = slot2 as UiActions
            val state = slot3 as NotificationState
            val onOpen = slot4 as Function1<*, *>
            val onDismiss = slot5 as Function1<*, *>

            val root = param as LazyListScope
            // The header item is always added first, followed by either the empty notice or the
            // notification items.
            root.item(content = ComposableLambda(1965807436, IndexedContent(actions, 21), true))
            if (notifications.isEmpty()) {
                root.item(content = SearchScreens.emptyNotice)
            } else {
                IssueUiUtils.itemsOf(
                    root,
                    notifications,
                    ListItemMapper(28),
                    ComposableLambda(-400399223, ScreenLambda(state, onOpen, onDismiss, 16), true)
                )
            }
            Unit
        }
        12 -> {
            val rows = slot1 as ArrayList<*>
            val secondState = slot2 as MutableState<*>
            val query = slot3 as String
            val actions = slot4 as UiActions
            val firstState = slot5 as MutableState<*>

            val root = param as LazyListScope
            // Rows are emitted before the empty check, so the empty-state item is added only when
            // the list has no rows.
            IssueUiUtils.itemsOf(
                root,
                rows,
                null,
                ComposableLambda(-852920796, ScreenSections(firstState, secondState, query, actions, 20), true)
            )
            if (rows.isEmpty()) {
                root.item(content = ComposableLambda(-14756548, IndexedContent(actions, 26), true))
            }
            Unit
        }
        else -> {
            // Fallback for every kind not matched above; it copies the text value, options,
            // reminder and callback onto the session.
            val value = slot1 as ItemState
            val holder = slot2 as StateHolder
            val options = slot3 as InputOptions
            val reminder = slot4 as ReminderState
            val onValueChange = slot5 as Function1<*, *>

            val session = param as ImageLoader
            val node = holder.node
            session.value = value
            session.options = options
            session.reminderState = reminder
            session.onValueChange = onValueChange
            // Without a node, the input state, selection state and soft input are all set to null
            // instead of keeping their earlier values.
            session.inputState = node?.inputState
            session.selectionState = node?.selectionState
            session.softInput = if (node != null) {
                NodeLocals.currentValue(node, LocalProviders.softInput) as SoftInput?
            } else {
                null
            }
            Unit
        }
    }
}
