/*
 * Holds callback bodies for several screens in one invokable object whose integer kind picks which
 * body runs and whose four slots carry its captured values. The secondary constructors reorder
 * their arguments into those slots and fix the kind. Depending on the kind, an instance steps a
 * looping animation per frame, drives a scroll animation, opens an input session, handles a
 * storage-permission result, builds a camera preview, navigates to a commit file diff, reacts to
 * saves, deletes, swipes, star toggles or filter clears, or fills a lazy list. Most kinds return
 * Unit; kinds 5, 7 and 12 return an object built in their body, and kinds 1 to 3 return whatever
 * the store call yields.
 */
package actions

import adapters.FutureAdapter
import android.content.Context
import android.support.v4.media.session.b_2
import androidx.lifecycle.t_2
import binding.BindListener
import camera.PreviewSurface
import cameracore.CameraConfigSource
import cameracore.ExecutorUtil
import cameraprovider.ProviderHolder
import com.pelbevex.data.CommitFile
import com.pelbevex.data.GitHub
import com.pelbevex.data.OrganizationDirectory
import com.pelbevex.data.HomeLayout
import com.pelbevex.data.HomeLayoutStore
import com.pelbevex.data.ListedRepository
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.Notification
import app.ui3.ImageSaveRequest as SavableImage
import app.ui3.GitHubBackgroundAction as SaveImageTask
import app.ui3.AvatarImage as SavingFlags
import app.ui3.IssueUiUtils as UiKit
import composable.LambdaWrapper
import contexts.ContextFunction
import coroutines.TaskLauncher
import kotlinx.coroutines.CoroutineScope as TaskScope
import functions.FunctionWrapper
import futureutil.FutureUtil
import gesture.StopCheck
import androidx.compose.ui.platform.UriHandler as LinkHandler
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.BooleanRef as s_2
import lazylist.ListScope
import mapping.AsyncMapping
import app.nav.FileView as FileDiffRoute
import com.pelbevex.nav.AnyLoader as Loadable
import app.nav.NavigationController as Navigator
import app.nav.Api2 as ScreenScope
import navhelpers.NavActions
import platform.DisposeResult
import platform.InputSession
import resolvers.ProviderResolver
import androidx.compose.runtime.MutableIntState as IntValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState as IntValueImpl
import runtime.MutableValue
import runtime.ValueHolder
import screens.FetchTasks
import screens.HeaderSection
import screens.KeyFunctions
import screens.ListContent
import app.ui4.NotificationState as NotificationsState
import screens.OrgScreenParts
import screens.OrgSections
import screens.ScreenHelpers
import screens.StarTasks
import scrolling.ScrollChecks
import scrolling.ScrollHandle
import scrolling.ScrollLogic
import session.ActiveSession
import session.SessionConfig
import session.SessionHost
import session.SessionOptions
import suspendtasks.ResetTasks
import app.i18n.Strings as Texts
import ui.RouteCallbacks
import ui.SwipeController
import ui.SwipeSide
import ui.ToggleCallbacks
import runtime.*

/** Several one-argument function bodies, picked by [kind], each reading its captured values from [first]..[fourth]. */
@Suppress("UNCHECKED_CAST")
class ToggleFavoriteAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    // The upcast keeps the call on the primary constructor.
    constructor(context: Context, editorOpen: MutableValue, pendingEdit: MutableValue, loadable: Loadable) :
        this(editorOpen, context, pendingEdit as Any?, loadable, 10)

    // The upcast keeps the call on the primary constructor.
    constructor(context: Context, pendingImage: MutableValue, scope: TaskScope, saving: MutableValue) :
        this(pendingImage, context, saving as Any?, scope, 6)

    // Moves the state argument into the first slot and keeps the others in place. A caller passing
    // a MutableValue third argument lands here rather than on the primary constructor, which is
    // why other constructors upcast that argument.
    constructor(second: Any?, third: Any?, state: MutableValue, fourth: Any?, kind: Int) :
        this(state, second, third, fourth, kind)

    // Builds the scroll-step body: logic goes first, handle second, the consumed accumulator third
    // and the stop check fourth.
    constructor(consumed: Ref.FloatRef, logic: ScrollLogic, handle: ScrollHandle, stopCheck: StopCheck) :
        this(logic, handle, consumed, stopCheck, 4)

    // Builds the swipe body. The controller goes in the third slot and the scope in the fourth,
    // the reverse of the parameter order.
    constructor(onEndToStart: () -> Any?, onOther: () -> Any?, scope: TaskScope, controller: SwipeController) :
        this(onEndToStart, onOther, controller, scope, 16)

    // Builds the diff navigation that reads the sha from state at click time; the state goes first
    // so kind 9 can read it from there.
    constructor(navigator: Navigator, owner: String, repo: String, shaState: MutableValue) :
        this(shaState, navigator, owner, repo, 9)

    // Each branch casts the four slots back to the types its constructor stored. A mismatch
    // between kind and slot contents fails with a ClassCastException at call time.
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Per-frame step of a looping transition, called with the frame time in
                // nanoseconds.
                val playTimeState = first as MutableValue
                val transition = second as LoopingTransition
                val durationScale = third as Ref.FloatRef
                val scope = fourth as TaskScope
                val frameTimeNanos = input as Long
                // A non-null holder overrides the frame clock, so the play time comes from its
                // value instead of the frame time.
                val overrideTime = playTimeState.value as ValueHolder?
                val playTimeNanos = if (overrideTime != null) (overrideTime.value as Number).toLong() else frameTimeNanos
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                // Restarts the timeline when no start time has been recorded yet or when the
                // duration scale read from the scope's context differs from the one cached in
                // durationScale.
                if (startTime == Long.MIN_VALUE || durationScale.element != MotionScale.durationScale(scope.context())) {
                    // The new start time is the current frame time, not the overridden play time.
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    // Flags every animation so its time offset is re-based on the next
                    // non-zero-scale step.
                    for (i in 0 until size) {
                        (content[i] as LoopingAnimationState).restartPending = true
                    }
                    durationScale.element = MotionScale.durationScale(scope.context())
                }
                val scale = durationScale.element
                // A scale of zero would divide by zero below, so each animation jumps straight to
                // its target value and stays flagged for restart. The running flag is left
                // untouched in this case.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val state = content[i] as LoopingAnimationState
                        val target = state.animation.targetValue
                        state.valueState.value = target
                        state.restartPending = true
                    }
                } else {
                    // Divides elapsed play time by the scale: 2,000,000 ns after the start with
                    // scale 2.0 gives 1,000,000 ns of animation time.
                    val scaledTime = ((playTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val state = content[i] as LoopingAnimationState
                        // Finished animations are skipped, but they still count toward allFinished
                        // below.
                        if (!state.finished) {
                            state.transition.refreshNeeded.value = false
                            if (state.restartPending) {
                                state.restartPending = false
                                // A restarting animation takes the current scaled time as its zero
                                // point, so its elapsed time begins at 0.
                                state.timeOffset = scaledTime
                            }
                            val elapsed = scaledTime - state.timeOffset
                            val current = state.animation.valueAt(elapsed)
                            state.valueState.value = current
                            // Finished-ness is tested at the same elapsed time used to compute the
                            // value.
                            state.finished = state.animation.isFinishedAt(elapsed)
                        }
                        if (!state.finished) {
                            allFinished = false
                        }
                    }
                    // The transition stays running while at least one animation is unfinished.
                    transition.running.value = !allFinished
                }
                Unit
            }
            // Delegates the layout update to the store with the four captured values and the new
            // layout.
            1 -> HomeLayoutStore.updateLayout(
                first as String, second as String, third as HomeLayoutStore, fourth as s_2, input as HomeLayout
            )
            // Delegates the rename to the star-list store, passing the input list last.
            2 -> LocalStarListsStore.renameEntries(
                first as LocalStarListsStore, second as String, third as String, fourth as String, input as List<*>
            )
            // Delegates the membership toggle for one repository, given two captured sets and the
            // input list.
            3 -> LocalStarListsStore.toggleMembership(
                first as LocalStarListsStore, second as ListedRepository, third as Set<*>, fourth as Set<*>, input as List<*>
            )
            // One step of an animated scroll. consumed holds how far the animation has already
            // scrolled.
            4 -> {
                val consumed = third as Ref.FloatRef
                val logic = first as ScrollLogic
                val handle = second as ScrollHandle
                val stopCheck = fourth as StopCheck
                val run = input as AnimationRun
                // Only the change since the last step is dispatched. If the animated value is 30
                // and consumed is 10, the delta is 20.
                val delta = (run.valueState.value as Number).toFloat() - consumed.element
                if (!ScrollChecks.isNegligible(delta)) {
                    // dispatchScroll returns the amount actually scrolled. A non-negligible
                    // remainder means the content could not take the full delta, so the run is
                    // cancelled and consumed is not advanced.
                    if (!ScrollChecks.isNegligible(delta - logic.dispatchScroll(handle, delta))) {
                        run.cancel()
                        return Unit
                    }
                    // The delta is added only after it was fully dispatched: in the example above,
                    // consumed becomes 30.
                    consumed.element += delta
                }
                // The stop check sees the running total and can end the animation early even when
                // scrolling succeeded.
                if (stopCheck.invoke(consumed.element) as Boolean) {
                    run.cancel()
                }
                Unit
            }
            5 -> {
                val session = first as InputSession
                val host = second as SessionHost
                val config = third as SessionConfig
                val options = fourth as SessionOptions
                // Nothing is registered when the session is not ready, but a DisposeResult is
                // still returned.
                if (session.isReady()) {
                    val handler = session.handler
                    val startListener = session.startListener
                    val stopListener = session.stopListener
                    // The callback is built before the ActiveSession exists, so it gets this empty
                    // reference, which is filled after registration.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = ActionLambdas(handler, startListener, sessionRef, 19)
                    val registry = host.registry
                    registry.register(config, options, callback, stopListener)
                    val active = ActiveSession(host, registry)
                    // The new session is published on the host and on the input session after
                    // registering.
                    host.current.set(active)
                    sessionRef.element = active
                    session.active = active
                }
                DisposeResult()
            }
            // Handles a storage-permission result.
            6 -> {
                val context = second as Context
                val pendingImage = first as MutableValue
                val scope = fourth as TaskScope
                val saving = third as MutableValue
                val granted = input as Boolean
                val image = pendingImage.value as SavableImage?
                pendingImage.value = null
                if (granted && image != null) {
                    // The saving flag is raised before the save task is launched on the scope; the
                    // task also receives the flag.
                    SavingFlags.setFlag(saving as MutableState<Boolean>, true)
                    TaskLauncher.launch(scope, null, SaveImageTask(context, image, saving, null, 1), 3)
                } else {
                    // When there is no grant or no image, saving is reset; the toast appears only
                    // if an image was waiting, meaning the permission was denied.
                    SavingFlags.setFlag(saving as MutableState<Boolean>, false)
                    if (image != null) {
                        UiKit.showToast(
                            context,
                            Texts.localize("\u4fdd\u5b58\u5230\u76f8\u518c\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5141\u8bb8\u540e\u91cd\u8bd5")
                        )
                    }
                }
                Unit
            }
            // Builds a camera preview for the given view context and returns it at once; binding
            // happens later, when the provider future completes.
            7 -> {
                val executor = second as ExecutorService
                val lifecycleOwner = third as t_2
                val boundState = first as MutableValue
                val onBound = fourth as (Any?) -> Any?
                val viewContext = input as Context
                val preview = PreviewSurface(viewContext)
                val holder = ProviderHolder.instance
                // The provider future is created at most once and cached in the shared holder
                // under its lock, so concurrent or later calls reuse the same future.
                val providerFuture = synchronized(holder.lock) {
                    var pending = holder.future
                    if (pending == null) {
                        val source = CameraConfigSource(viewContext)
                        pending = FutureAdapter.create(ProviderResolver(15, holder, source))
                        holder.future = pending
                    }
                    pending
                }
                val contextFunction = ContextFunction(12, viewContext)
                val wrapper = FunctionWrapper(25, contextFunction)
                val directExecutor = ExecutorUtil.directExecutor()
                // The transform runs on a direct executor, in whichever thread completes the
                // provider future.
                val chain = FutureUtil.transform(providerFuture, AsyncMapping(12, wrapper), directExecutor)
                // The listener receives the executor, lifecycle owner, preview, bound state and
                // onBound callback, and performs the binding once the chain finishes.
                chain.addListener(
                    BindListener(chain, executor, lifecycleOwner, preview, boundState, onBound, 2),
                    b_2.Y(viewContext)
                )
                preview
            }
            // Opens the diff for a tapped commit file using the sha fixed when this object was
            // built; that sha may be null.
            8 -> {
                val navigator = first as Navigator
                val owner = second as String
                val repo = third as String
                val sha = fourth as String?
                val file = input as CommitFile
                navigator.navigate(FileDiffRoute(owner, repo, file.filename, sha, null))
                Unit
            }
            // Same navigation as kind 8, but the sha is read from state at tap time, so the
            // current value is used.
            9 -> {
                val navigator = second as Navigator
                val owner = third as String
                val repo = fourth as String
                val shaState = first as MutableValue
                val file = input as CommitFile
                navigator.navigate(FileDiffRoute(owner, repo, file.filename, shaState.value as String?, null))
                Unit
            }
            // Runs after an edit is saved: it closes the editor, drops the pending edit, shows a
            // toast and forces the loadable to refresh.
            10 -> {
                val context = second as Context
                val editorOpen = first as MutableValue
                val pendingEdit = third as MutableValue
                val loadable = fourth as Loadable
                ScreenHelpers.closeEditor(editorOpen, false)
                pendingEdit.value = null
                UiKit.showToast(context, Texts.localize("\u5df2\u4fdd\u5b58"))
                loadable.refresh(true)
                Unit
            }
            // Fills a lazy list with a header item followed by one content item that holds the
            // items, the selection index and the link handler.
            11 -> {
                val navigator = first as Navigator
                val items = second as List<*>
                val selection = third as IntValue
                val linkHandler = fourth as LinkHandler
                val scope = input as androidx.compose.foundation.lazy.LazyListScope
                val header = HeaderSection(navigator, 1)
                ListScope.item(scope, null, LambdaWrapper(825274429, header, true), 3)
                val content = ListContent(items, selection, linkHandler, 1)
                ListScope.item(scope, null, LambdaWrapper(-20938586, content, true), 3)
                Unit
            }
            // Builds a loader bound to the screen's coroutine scope that fetches the given path at
            // the given ref.
            12 -> {
                val ownerName = first as String
                val repoName = second as String
                val path = third as String
                val ref = fourth as String
                val screen = input as ScreenScope
                Loadable(screen.coroutineScope, FetchTasks(ownerName, repoName, 1, path, ref, null))
            }
            // Runs after a delete: both flags go back to false, a toast is shown, and the
            // navigator is marked stale before it pops back.
            13 -> {
                val context = second as Context
                val navigator = third as Navigator
                val deleting = first as MutableValue
                val confirmVisible = fourth as MutableValue
                val off = false
                deleting.value = off
                confirmVisible.value = off
                UiKit.showToast(context, Texts.localize("\u5df2\u5220\u9664"))
                ScreenHelpers.markStale(navigator)
                navigator.goBack()
                Unit
            }
            // Runs after a gist is saved: the editor closes, and the previous back-stack entry
            // receives callbacks for this gist id before returning to it.
            14 -> {
                val context = second as Context
                val navigator = third as Navigator
                val editorOpen = first as MutableValue
                val gistId = fourth as String
                ScreenHelpers.closeGistEditor(editorOpen, false)
                UiKit.showToast(context, Texts.localize("\u5df2\u4fdd\u5b58"))
                NavActions.updatePreviousEntry(navigator, RouteCallbacks(gistId, 20))
                navigator.goBack()
                Unit
            }
            // Passes a tapped notification to the shared open handler along with the captured
            // state, screen, navigator and context.
            15 -> {
                val notificationsState = first as NotificationsState
                val screen = second as ScreenScope
                val navigator = third as Navigator
                val context = fourth as Context
                val notification = input as Notification
                app.ui4.openNotification(notificationsState, screen, navigator, context, notification)
                Unit
            }
            // Handles a completed swipe.
            16 -> {
                val onEndToStart = first as () -> Any?
                val onOther = second as () -> Any?
                val scope = fourth as TaskScope
                val controller = third as SwipeController
                val side = input as SwipeSide
                // Only an end-to-start swipe skips the reset. Any other side runs its callback and
                // then launches a task that resets the controller.
                if (side == SwipeSide.EndToStart) {
                    onEndToStart.invoke()
                } else {
                    onOther.invoke()
                    TaskLauncher.launch(scope, null, ResetTasks(controller, null, 21), 3)
                }
                Unit
            }
            // Handles a star toggle optimistically: state takes the new value at once, and the
            // background work receives both the state and the requested value.
            17 -> {
                val starred = first as MutableValue
                val screen = second as ScreenScope
                val context = third as Context
                val repoName = fourth as String
                val checkedValue = input as Boolean
                val checked = checkedValue
                starred.value = checkedValue
                helpers.Helpers.runInBackground(
                    screen,
                    ToggleCallbacks(starred, checked, context, 2),
                    StarTasks(repoName, checked, null, 2)
                )
                Unit
            }
            // Clears one filter named by the key: org becomes null, the sort and visibility
            // indexes return to 0, and forks-only becomes false. Any other key changes nothing.
            18 -> {
                val sortIndex = second as IntValue
                val visibilityIndex = third as IntValue
                val forksOnly = first as MutableValue
                val selectedOrg = fourth as MutableValue
                val key = input as String
                when (key) {
                    "org" -> selectedOrg.value = null
                    "sort" -> (sortIndex as IntValueImpl).setInt(0)
                    "forks" -> forksOnly.value = false
                    "visibility" -> (visibilityIndex as IntValueImpl).setInt(0)
                    else -> {}
                }
                Unit
            }
            else -> {
                val access = first as OrganizationDirectory
                val navigator = second as Navigator
                val linkHandler = third as LinkHandler
                val loadable = fourth as Loadable
                val scope = input as androidx.compose.foundation.lazy.LazyListScope
                val summary = OrgSections(10, access, navigator)
                ListScope.item(scope, null, LambdaWrapper(1628203951, summary, true), 3)
                // A warnings item is added only when the directory reports warnings.
                if (!access.warnings.isEmpty()) {
                    val warnings = OrgSections(11, access, linkHandler)
                    ListScope.item(scope, null, LambdaWrapper(1237023540, warnings, true), 3)
                }
                // The empty placeholder is added when there are no organizations. The row call
                // still runs with the empty list.
                if (access.orgs.isEmpty()) {
                    ListScope.item(scope, null, OrgScreenParts.emptyOrgs, 3)
                }
                // One row per organization, keyed through the key function, then a footer built
                // from the loadable and navigator.
                UiKit.addItems(scope, access.orgs, KeyFunctions(26), OrgScreenParts.orgRow)
                val footer = OrgSections(12, loadable, navigator)
                ListScope.item(scope, null, LambdaWrapper(-919142696, footer, true), 3)
                Unit
            }
        }
    }
}
