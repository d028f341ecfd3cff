/*
 * Packs twenty-three coroutine bodies into one SuspendLambda: kind picks the body, and captured is
 * cast to the type that body needs. A caller calls invoke with a continuation. invoke gets a fresh
 * copy from create and runs its invokeSuspend until the first suspension, storing state so that a
 * later resume re-enters the same branch. Most branches follow one pattern: on state 0 they set
 * state to 1 and start one suspending call with this task as its continuation, then return
 * COROUTINE_SUSPENDED or fall through to Unit. On resume, resumed rethrows any failure and skips
 * the work. Kinds 4 and 19 loop without end, while kinds 10 and 22 turn failures of their started
 * call into a log entry or a failed future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui.screens

import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import app.actions.AnimatableValue
import app.actions.AnimatedFloat
import app.actions.AnimationAction
import app.actions.AnimationOps
import app.actions.ResetCallback
import app.navigation.SessionRepository
import app.navigation.SessionRequest
import app.starlist.ProfileLoader
import app.nav.AnyPagedSource as PagedSource
import app.nav.AnyTaskRunner as TaskRunner
import app.sync.AccountLoader
import app.sync.RequestScope
import app.sync.ScanController
import app.sync.ServiceHost
import app.sync.UpdatePolicy
import app.ui.DismissState
import app.ui.DismissValue
import app.ui.LockedStore
import app.ui.ScanSuspendBlock
import app.ui.ChangeStore
import app.ui.set
import app.ui.ClockFactory
import app.ui.ClockTarget
import app.ui.CollectorWrapper
import app.ui.ProfileLoaderBlock
import app.ui2.DecayFunction
import app.ui2.ScrollPosition
import app.ui2.SettleCollector
import app.ui2.SettleDefaults
import app.ui4.ProfileState as ContributionsState
import com.pelbevex.data.GitHub
import com.pelbevex.data.Session
import com.pelbevex.data.Contributions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several suspend lambdas. [kind] selects which body runs,
 * [captured] is the object that body works on, and [state] records where to continue
 * after a suspension.
 */
class SuspendTask(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run and 1 after a suspending call has started; kinds 4 and 15 also use 2
     * for a second suspension point. Any other value on entry makes the branch throw
     * IllegalStateException.
     */
    var state = 0

    /**
     * Wraps a plain continuation-taking function as kind 1, so invokeSuspend calls it directly
     * with this task as its continuation.
     */
    constructor(block: Function1<Continuation<Any?>, Any?>, completion: Continuation<Any?>?) :
        this(block, completion, 1)

    /**
     * Returns a fresh task with state 0 that shares captured, so each invoke runs its own state
     * machine. The value argument is ignored. Kind 1 goes back through the secondary constructor,
     * and any kind outside 0..21, negatives included, becomes 22, which selects the else body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (kind) {
            1 -> SuspendTask(captured as Function1<Continuation<Any?>, Any?>, next)
            in 0..21 -> SuspendTask(captured, next, kind)
            else -> SuspendTask(captured, next, 22)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be the Continuation to resume when the new task completes; p1 only reaches
        // create, which ignores it.
        val task = create(p1, p2 as Continuation<*>) as SuspendTask
        return when (kind) {
            // These bodies loop forever and never complete normally.
            4, 19 -> {
                task.invokeSuspend(Result.success(Unit))
                // The caller is told the body suspended whatever invokeSuspend returned, so it
                // never treats these loops as finished.
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /** Rethrows a failed resume; returns true when continuing after a suspension. */
    private fun resumed(result: Result<Any?>): Boolean {
        // On the first run a failed result is rethrown before any work starts; after that only
        // state 1 is valid, so a resume in any other state fails fast.
        if (state == 0) {
            result.getOrThrow()
            return false
        }
        if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        result.getOrThrow()
        return true
    }

    /** Starts [block] with this task as its continuation; returns its result or COROUTINE_SUSPENDED. */
    private fun runSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * A branch returns COROUTINE_SUSPENDED when its call suspended, and the later resume re-enters
     * the same branch with that call's result; branches that fall through finish with Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> { // forward the pair's elements to the callback
                if (!resumed(result)) {
                    val holder = captured as CallbackHolder
                    val pair = holder.current()
                    // With no current pair or no callback, nothing is forwarded and the task
                    // completes with Unit at once.
                    if (pair != null) {
                        val item = pair.first
                        val ref = pair.second
                        val callback = holder.callback
                        if (callback != null) {
                            state = 1
                            // The callback receives the item, the unwrapped value of the second
                            // element, and this task as its continuation.
                            if (callback.invoke(item, ref.value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            1 -> { // drive the supplied block
                if (!resumed(result)) {
                    // state is set before the call because the callee may resume this task before
                    // it returns, and the resume must find state 1.
                    state = 1
                    if ((captured as Function1<Continuation<Any?>, Any?>).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            2 -> { // collect the source's events
                if (!resumed(result)) {
                    val controller = captured as ScanController
                    // Three empty references are shared with the ScanSuspendBlock collector for
                    // this collection only.
                    val a = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val b = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val c = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    state = 1
                    if (controller.source.events().collect(ScanSuspendBlock(a, b, c, controller, 1), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            3 -> { // run the loader
                if (!resumed(result)) {
                    val loader = captured as AccountLoader
                    state = 1
                    if (AccountLoading.load(loader, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            4 -> { // on each signal, invalidate the pending handle once per frame while one exists
                val host = captured as ServiceHost
                var skipReceive = false
                // State 1 means a receive has just returned, so the loop goes straight to the
                // pending check. State 2 means a frame arrived, so the invalidation that follows
                // the frame wait is done here before looping.
                when (state) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        skipReceive = true
                    }
                    2 -> {
                        result.getOrThrow()
                        host.pending?.invalidate()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (!skipReceive) {
                        val signals = host.signals
                        // With no signal channel, the loop does not block on receive. If pending
                        // is also null, it yields before looping again.
                        if (signals != null) {
                            state = 1
                            // The received value is discarded; only the arrival of a signal
                            // matters.
                            if (signals.receive(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else if (host.pending == null) {
                            state = 1
                            if (runSuspending { yield() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    skipReceive = false
                    // A pending handle causes one frame wait and then one invalidation per pass;
                    // once pending is null, the loop goes back to waiting for a signal.
                    if (host.pending != null) {
                        val onFrame = ResetCallback(24)
                        state = 2
                        // The clock is taken from this coroutine's context, so the wait follows
                        // whatever frame clock that context carries.
                        if (ClockFactory.from(context).awaitFrame(ClockTarget(0, onFrame), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        host.pending?.invalidate()
                    }
                }
            }
            5 -> { // animate the offset back to 0
                if (!resumed(result)) {
                    val offset = (captured as DismissState).offset
                    state = 1
                    if (AnimatableValue.animateTo(offset, 0f, null, this, 14) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            6 -> { // animate the value to 0
                if (!resumed(result)) {
                    state = 1
                    if (AnimatableValue.animateTo(captured as AnimatableValue, 0f, null, this, 14) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            7 -> { // collect the source's events
                if (!resumed(result)) {
                    val store = captured as LockedStore
                    val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    state = 1
                    // Each run collects with a fresh reference, so nothing held from an earlier
                    // collection is seen.
                    if (store.source.events().collect(ProfileTask(4, ref, store), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            8 -> { // run the action
                if (!resumed(result)) {
                    state = 1
                    if ((captured as SuspendAction2).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            9 -> { // run the channel block in a new scope
                // On resume the value produced by the scope becomes this task's result, unlike
                // most branches, which finish with Unit.
                if (resumed(result)) return result.getOrThrow()
                val channel = (captured as DecayFunction).channel
                state = 1
                // The return of coroutineScope is passed straight through, whether it is
                // COROUTINE_SUSPENDED or a finished value.
                return runSuspending {
                    coroutineScope(SuspendAction2Block(channel, null, 18) as suspend CoroutineScope.() -> Any?)
                }
            }
            10 -> { // start a session, log on failure
                val error: Throwable
                // A failure from startSession, whether thrown on the first run or delivered
                // through the resumed result, is caught into error; success returns Unit without
                // logging.
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    error = try {
                        result.getOrThrow()
                        return Unit
                    } catch (t: Throwable) {
                        t
                    }
                } else {
                    // A failed result on the first run is rethrown here, outside the try, so it is
                    // not logged.
                    result.getOrThrow()
                    val repo = captured as SessionRepository
                    val request = SessionRequest(repo.sessionKey)
                    error = try {
                        state = 1
                        if (repo.startSession(request, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    } catch (t: Throwable) {
                        t
                    }
                }
                // Logging ends the task, and the int returned by Log.e becomes the task result.
                return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", error)
            }
            11 -> { // spring the animation to 0
                if (!resumed(result)) {
                    // If the holder's animation is not an AnimatedFloat, the cast throws
                    // ClassCastException before state changes or any animation starts.
                    val offset = (captured as AnimationHolder).animation as AnimatedFloat
                    val spec = AnimationOps.spring(0f, 400f, 0.5f, 1)
                    state = 1
                    if (AnimationOps.animateTo(offset, 0f, spec, true, null, this, 8) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            12 -> { // run the loader block in a new scope
                if (!resumed(result)) {
                    val loader = captured as ImageLoader
                    state = 1
                    // Unlike kind 9, the value produced by the scope is discarded once it
                    // completes, and the task ends with Unit.
                    val scoped = runSuspending {
                        coroutineScope(ProfileLoaderBlock(loader, null, 26) as suspend CoroutineScope.() -> Any?)
                    }
                    if (scoped === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            13 -> { // collect the source's events
                if (!resumed(result)) {
                    val loader = captured as ProfileLoader
                    state = 1
                    val holder = ValueHolder()
                    // Each run collects with its own new ValueHolder.
                    if (loader.source.events().collect(ProfileTask(7, holder, loader), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            14 -> { // drive the supplied block
                if (!resumed(result)) {
                    state = 1
                    if ((captured as AnimationAction).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            15 -> { // run the pointer input handler on the node
                if (state != 0) {
                    // State 1 is also accepted although this branch only sets 2; either way the
                    // resume just rethrows a failure and the task completes with Unit.
                    if (state != 1 && state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val node = captured as PointerHandlerNode
                    val handler: PointerInputEventHandler = node.handler
                    state = 2
                    // Runs the handler with the node as receiver; whatever it returns is
                    // discarded.
                    if (runSuspending { with(handler) { node.invoke() } } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            16 -> { // abort when the account generation changed, otherwise run the block
                if (resumed(result)) return result.getOrThrow()
                val generation = Session.generation
                val runner = captured as TaskRunner
                // Example: if Session.generation is 3 but the runner holds 2, the task throws
                // CancellationException instead of running the block, so work started for an
                // earlier account stops.
                if (generation != runner.generation) {
                    throw CancellationException("Account changed")
                }
                val block = runner.block
                state = 1
                // The block is called with true and this task as its continuation, and its return,
                // COROUTINE_SUSPENDED or a value, is returned unchanged; on resume, the value
                // comes back through the resumed check above.
                return (block as Function2<Boolean, Continuation<Any?>, Any?>).invoke(true, this)
            }
            17 -> { // scroll by the distance between the two values
                if (!resumed(result)) {
                    val scope = captured as RequestScope
                    val sample = scope.target.get()
                    // Example: a target of 120 and a current of 80 give a delta of 40 for
                    // scrollBy; a target below current gives a negative delta and scrolls the
                    // other way.
                    val delta = sample - scope.current.get()
                    state = 1
                    if (ScrollPosition.scrollBy(scope, delta, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            18 -> { // invalidate after 2.5 seconds
                if (!resumed(result)) {
                    state = 1
                    // Invalidation happens only after the delay; if the coroutine is cancelled
                    // during the wait, the resume rethrows and the source is left as it was.
                    if (runSuspending { delay(2500L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (captured as PagedSource).invalidate()
            }
            19 -> { // store the current time every second
                if (state != 0 && state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                // The time is stored before each wait, so the first value is written at once;
                // started at 1000 ms, values near 1000, 2000 and 3000 follow.
                do {
                    val now = System.currentTimeMillis()
                    (captured as ChangeStore).set(now)
                    state = 1
                } while (runSuspending { delay(1000L) } !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            20 -> { // fetch contributions, cache the years when there are any
                val s = captured as ContributionsState
                // Both paths reach the same tail: the contributions come either from the fresh
                // call or from the resumed result.
                val data = if (resumed(result)) {
                    result.getOrThrow()
                } else {
                    val login = s.login
                    val year = s.year.value
                    state = 1
                    val fetched = runSuspending { GitHub.contributions(login, year) }
                    if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    fetched
                }
                val contributions = data as Contributions
                // An empty year list leaves the stored years untouched, so a fetch with no years
                // does not clear them.
                if (contributions.contributionYears.isNotEmpty()) s.years.value = contributions.contributionYears
                // The fetched object, not Unit, is the task result.
                return data
            }
            21 -> { // drag to the settled value
                if (!resumed(result)) {
                    val q = captured as CollectorWrapper
                    state = 1
                    val dragState = q.dragState
                    val dragged = dragState.dragTo(DismissValue.Settled, UpdatePolicy.Default,
                        SettleCollector(dragState, SettleDefaults.animationSpec, null), this)
                    // The drag's own result is not used; on resume a failure is rethrown and
                    // otherwise the task ends with Unit.
                    if (dragged === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            else -> { // complete the worker's future with the result or the error
                val worker = captured as CoroutineWorker
                // Every outcome of doWork ends in the future: a returned value is set as the
                // result, a throwable is set as the exception, and the task itself returns Unit in
                // both cases.
                val future = worker.future
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        future.setException(error)
                        return Unit
                    }
                } else {
                    // A failed result on the first run is rethrown here, outside the try, so it
                    // never reaches the future.
                    result.getOrThrow()
                    outcome = try {
                        state = 1
                        val r = runSuspending { worker.doWork() }
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        r
                    } catch (error: Throwable) {
                        future.setException(error)
                        return Unit
                    }
                }
                try {
                    // If outcome is not a ListenableWorker.Result, the cast throws and the catch
                    // fails the future with that error instead.
                    future.set(outcome as ListenableWorker.Result)
                } catch (error: Throwable) {
                    future.setException(error)
                }
            }
        }
        // Branches that fall out of the when end here, so their task result is Unit even when the
        // awaited call returned a value.
        return Unit
    }
}
