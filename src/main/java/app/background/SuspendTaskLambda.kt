/*
 * Packs many unrelated suspending actions into one callable object, and the integer kind picks
 * which branch invoke runs. Each constructor stores up to three captured values. Each branch casts
 * those values, and the invocation argument, back to the types it needs, so a kind and its
 * captured values must be chosen together. Some branches return Unit, while others return the
 * result of the call they make, such as the achievement detail, reply or list lookups. A few
 * branches loop until their scope or coroutine is cancelled: approval polling, the alternating
 * value loop and the screen position watcher.
 */
package app.background

import k1.j
import android.content.Context
import android.os.PowerManager
import android.view.View

import app.nav.Api2
import app.nav.ArgumentLambda
import app.nav.StateSink
import app.nav.StateSource

import app.screens.RelayReadLambda
import app.screens.StateRelay

import app.ui.SnapshotReadLambda
import app.ui3.IssueUiUtils as ToastUtils

import com.pelbevex.MainActivity
import com.pelbevex.R
import com.pelbevex.data.Achievement
import com.pelbevex.data.ContributorPager
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.Discussions
import com.pelbevex.data.DownloadTask
import com.pelbevex.data.Downloads
import com.pelbevex.data.MobileApproval
import com.pelbevex.data.MobileApprovalMonitor
import com.pelbevex.data.Notification
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import com.pelbevex.data.Web
import com.pelbevex.service.MobileApprovalService

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import ad.*
import zc.*
import g2.*
import c2.*
import n4.a
import n4.b
import d3.a
import e3.a
import e3.f
import e3.h
import y3.a
import y3.b

class SuspendTaskLambda : suspend (Any?) -> Any? {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 22 falls through to the screen position
     * loop in the else branch.
     */
    val kind: Int

    // Only kind 1 uses this: the value compared against and stored into the captured array.
    val capturedValue: Int
    /**
     * Both captured values are held as Any? and cast per kind. A mismatched type fails with
     * ClassCastException only when invoke runs, not when the object is constructed.
     */
    val firstCaptured: Any?
    val secondCaptured: Any?

    constructor(value: Int, lastValue: IntArray, onChange: Function0<*>) {
        // The caller keeps the lastValue array, so the last seen value survives between
        // invocations of the same object.
        kind = 1
        capturedValue = value
        firstCaptured = lastValue
        secondCaptured = onChange
    }

    /**
     * Leaves firstCaptured null, so this constructor only suits kinds that read just
     * secondCaptured or the argument, such as 3, 15, 16 and the else branch.
     */
    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        capturedValue = 0
        firstCaptured = null
        secondCaptured = captured
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        capturedValue = 0
        firstCaptured = first
        secondCaptured = second
    }

    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val callback = firstCaptured as Api2
                val activity = secondCaptured as MainActivity
                ad.y_2.f(g2.s_2.L(StateReaderLambda(callback, 0)))
                    .c(ad.m_2(2, activity))
                Unit
            }

            1 -> {
                val lastValue = firstCaptured as IntArray
                val current = capturedValue
                // With capturedValue 3 and lastValue[0] equal to 2, this stores 3 and calls
                // onChange once. A second invoke with the same value does nothing.
                if (current != lastValue[0]) {
                    lastValue[0] = current
                    (secondCaptured as Function0<*>).invoke()
                }
                Unit
            }

            2 -> {
                val wakeLock = secondCaptured as PowerManager.WakeLock
                try {
                    MobileApprovalMonitor.pollOnce(firstCaptured as MobileApprovalService)
                } finally {
                    // The finally releases the lock even if pollOnce throws. The isHeld check
                    // avoids calling release on a lock that is not held, which Android rejects
                    // with an exception.
                    if (wakeLock.isHeld) wakeLock.release()
                }
                Unit
            }

            3 -> {
                val service = secondCaptured as MobileApprovalService
                val scope = argument as CoroutineScope
                // Stops the service before the first poll if the scope is already inactive or
                // approval is disabled.
                if (!scope.isActive || !MobileApproval.enabled(service)) {
                    service.stopSelf()
                    return Unit
                }
                MobileApprovalMonitor.pollOnce(service)
                while (true) {
                    val monitorState = MobileApprovalMonitor.state.value
                    // Poll quickly while in the foreground or while a request is pending.
                    val delayMillis = when {
                        // The cases are checked in order, so a pending request gets 4,000 ms even
                        // while disconnected. Connected with no request and slowPolling set gives
                        // 60,000 ms, and otherwise 15,000 ms.
                        MobileApprovalMonitor.foreground || monitorState.request != null -> 4_000L
                        !monitorState.connected -> 30_000L
                        service.slowPolling -> 60_000L
                        else -> 15_000L
                    }
                    delay(delayMillis)
                    // The check is repeated after every delay, so disabling approval or cancelling
                    // the scope stops the service within one interval, at most 60 seconds.
                    if (!scope.isActive || !MobileApproval.enabled(service)) {
                        service.stopSelf()
                        return Unit
                    }
                    MobileApprovalMonitor.pollOnce(service)
                }
            }

            4 -> {
                val context = firstCaptured as Context
                // The toast text depends only on the boolean returned by deleteFile, picking one
                // of the two fixed strings.
                val deleted = Downloads.deleteFile(context, secondCaptured as DownloadTask)
                ToastUtils.showToast(
                    context,
                    oc.a_2.X(
                        if (deleted) {
                            "\u672c\u5730\u6587\u4ef6\u5df2\u5220\u9664"
                        } else {
                            "\u672c\u5730\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u65e0\u6cd5\u5220\u9664"
                        },
                    ),
                )
                Unit
            }

            5 -> {
                val achievement = secondCaptured as Achievement
                Web.achievementDetail(firstCaptured as String, achievement.slug)
            }

            6 -> {
                val options = firstCaptured as ArgumentLambda
                val listState = secondCaptured as k1.w_2
                val items = options.itemsState.value
                if (items != null) {
                    // An empty list gives size 0 and lastIndex -1, which is clamped to 0. When
                    // items is null, nothing is called.
                    val lastIndex = items.size - 1
                    k1.w_2.j(listState, if (lastIndex >= 0) lastIndex else 0)
                }
                Unit
            }

            7 -> {
                val listState = firstCaptured as k1.w_2
                g2.s_2.L(k1.c_2(listState, 3))
                    .c(ad.m_2(4, secondCaptured as ContributorPager))
                Unit
            }

            8 -> {
                (firstCaptured as suspend (String) -> Any?).invoke(secondCaptured as String)
            }

            9 -> {
                val comment = firstCaptured as DiscussionComment
                Discussions.replies(comment.id, argument as String?)
            }

            10 -> {
                val source = firstCaptured as StateSource
                g2.s_2.L(SnapshotReadLambda(source, 4))
                    .c(ad.m_2(5, secondCaptured as StateRelay))
                Unit
            }

            11 -> {
                val relay = firstCaptured as StateRelay
                g2.s_2.L(RelayReadLambda(relay, 1))
                    .c(ad.m_2(6, secondCaptured as StateSink))
                Unit
            }

            12 -> {
                val snackbarHost = firstCaptured as c2.z8_2
                val quotedThread = oc.a_2.Z(
                    "\u5df2\u5b8c\u6210\u300c{0}\u300d",
                    uc.m_2.l0(24, (secondCaptured as Notification).subject.title),
                )
                snackbarHost.a(
                    c2.x8_2(
                        quotedThread,
                        oc.a_2.X("\u64a4\u9500"),
                        c2.r8_2.Indefinite,
                    ),
                )
            }

            13 -> {
                UserLists.lists(firstCaptured as StarListAccount, secondCaptured as String)
            }

            14 -> {
                k2.a_2.h(firstCaptured as x4.p_2, c3.d0_2(10, secondCaptured as d3.c_2))
                Unit
            }

            15 -> {
                tc.j_2.a(secondCaptured as List<*>, argument as x5.p_2)
                Unit
            }

            16 -> {
                val actor = secondCaptured as ga.h_2
                val count = actor.V as AtomicInteger
                // Throws IllegalStateException if the counter is already zero, because the loop
                // below assumes at least one pending pass.
                check(count.get() > 0)
                // Each pass confirms the scope is still active, takes one message from the U
                // object and hands it to the consumer, then decrements. Starting from 3 with no
                // other changes, it runs exactly three passes.
                do {
                    (actor.S as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.T as x5.k_2
                    val message = (actor.U as zc.c_2).k()
                    (consumer as suspend (Any?) -> Any?).invoke(message)
                } while (count.decrementAndGet() != 0)
                Unit
            }

            17 -> {
                g2.s_2.w(coroutineContext).l(g2.v0_2(0, a1.h1_2(24)))
                // Returns Unit without subscribing when i() yields null.
                val flow = (firstCaptured as y1.b_2).i() ?: return Unit
                ad.x_2.k(flow as ad.x_2, ad.m_2(8, secondCaptured as y1.j_2))
            }

            18 -> {
                val cursor = secondCaptured as y1.g_2
                (firstCaptured as Job?)?.cancelAndJoin()
                try {
                    cursor.c.i(1.0F)
                    // When a is false, the value stays at 1.0 until cancellation. Otherwise it
                    // alternates between 0.0 and 1.0 every 500 ms, one full cycle per second.
                    if (!cursor.a) {
                        awaitCancellation()
                    }
                    delay(500L)
                    while (true) {
                        cursor.c.i(0.0F)
                        delay(500L)
                        cursor.c.i(1.0F)
                        delay(500L)
                    }
                } finally {
                    // Runs on cancellation too, so the value always ends at 0.0 whichever path was
                    // taken.
                    cursor.c.i(0.0F)
                }
            }

            19 -> {
                y3.f2_2.a(firstCaptured as y1.l_2, secondCaptured as a1.f_2)
            }

            20 -> {
                val session = argument as y3.u1_2
                val owner = secondCaptured as y3.m0_2
                // The continuation is never resumed, so this branch suspends until cancelled. The
                // handler registered below then runs with the session and owner.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val observer = owner.S
                    val registry = observer.a
                    registry.c()
                    observer.b.set(n4.a0_2(observer, registry))
                    continuation.invokeOnCancellation(e3.o_2(6, session, owner))
                }
            }

            21 -> {
                (firstCaptured as ad.g0_2).c(ad.m_2(9, secondCaptured as y3.b2_2))
            }

            22 -> {
                val disposer = firstCaptured as g2.c2_2
                val targetView = secondCaptured as View
                try {
                    ad.y_2.i(disposer.v, ad.e0_2(2, null, 1))
                } finally {
                    // Clears the view's composition context tag only if the lookup still returns
                    // this same disposer. A newer value stored on the view is left in place.
                    if (y3.a3_2.a(targetView) === disposer) {
                        targetView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }

            else -> {
                val scope = argument as CoroutineScope
                while (scope.isActive) {
                    // Frame waits are not allowed under an infinite animation policy here.
                    if (coroutineContext[y3.t1_2.R] != null) {
                        throw ClassCastException()
                    }
                    // Waits once per iteration, so a detached popup or an unchanged position just
                    // waits again instead of spinning.
                    g2.s_2.w(coroutineContext).l(y4.c_2.U)
                    val popup = secondCaptured as y4.w_2
                    val location = popup.w0
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    // The location array is reused, so the old coordinates must be copied before
                    // getLocationOnScreen overwrites it.
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.g0.getLocationOnScreen(location)
                    // p() is called only when x or y actually moved. For example, staying at the
                    // same position calls nothing, while moving from 100 to 120 triggers one
                    // update.
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.p()
                }
                Unit
            }
        }
    }
}
