/*
 * Suspend helpers that apply an index in three ways: to owner.g0.b, as a relative move of a
 * PageSource's scroll state, and as the version gate for a TaskRunner's result.
 */
package app.ui

import k1.j
import com.pelbevex.data.Session
import java.util.concurrent.CancellationException
import app.nav.TaskRunner
import g2.*

suspend fun applyIndex(owner: l1.o0_2, index: Int) {
    val target = owner.g0
    k1.w_2.j(target.b, index)
}

suspend fun loadPageSource(source: PageSource, index: Int) {
    val scrollState = source.scrollState
    val animationSpec = source.animationSpec
    val current = scrollState.a.g()
    // The move is relative: index 5 with a current value of 2 passes 3, and index 0 with a current
    // value of 2 passes -2.
    e1.g_2.l(scrollState, index - current, animationSpec)
}

suspend fun loadSession(session: TaskRunner<Any?>, index: Int) {
    try {
        val result = xc.a0_2.D(xc.k0_2.a) {
            session.block(false)
        }
        // Only publish the result if no newer request or session has replaced this one
        if (index == session.version && Session.generation == session.generation) {
            session.result = result
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it still propagates, while every other Throwable is
        // swallowed and leaves result unchanged.
        throw e
    } catch (e: Throwable) {
        // Failures are ignored
    }
}
