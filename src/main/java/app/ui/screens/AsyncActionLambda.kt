/*
 * A suspend function object that picks one of four behaviours by lambdaKind and casts target to
 * the type that behaviour expects; no branch reads the invocation argument. Kind 1 runs an
 * account-bound block only while Session.generation still matches the generation the frame
 * captured. Kind 2 drives a MutableState: it sets the state true at once, or false after a
 * one-second pause. Any other kind plays two animations in a row, and only when enabled.
 */
package app.ui.screens

import app.ui.screens.d3_2
import accountguard.AccountBoundCall
import com.pelbevex.data.Session
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import n4.a
import n4.b
import y3.a
import y3.b

class AsyncActionLambda(
    private val target: Any?,
    private val enabled: Boolean,
    private val lambdaKind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Takes the same values in a different order and forwards them to the primary constructor.
     */
    constructor(enabled: Boolean, target: Any?, lambdaKind: Int) : this(target, enabled, lambdaKind)

    override suspend fun invoke(arg: Any?): Any? {
        when (lambdaKind) {
            0 -> {
                val draft = target as d3_2
                val message: i4.g_2?
                if (!i4.n0_2.c(draft.n().b) && draft.f !is n4.q_2) {
                    message = d0.c_2.g0(draft.n())
                    if (enabled) {
                        // Collapse the selection onto its end offset
                        val offset = i4.n0_2.e(draft.n().b)
                        draft.c.invoke(d3_2.e(draft.n().a, i4.e0_2.b(offset, offset)))
                        draft.q(p1.g0_2.None)
                    }
                } else {
                    message = null
                }
                // Delivery needs both a message and a handler in draft.h, so a null message or a
                // null handler drops it silently.
                if (message != null) {
                    val handler = draft.h
                    if (handler != null) {
                        (handler as y3.h_2).a(h1.d_2.a(message))
                    }
                }
                return Unit
            }

            1 -> {
                val frameGen = Session.generation
                val frame = target as AccountBoundCall
                // If the frame captured generation 3 and Session now reports 4, the block never
                // runs and the caller sees CancellationException instead.
                if (frameGen != frame.generation) {
                    throw CancellationException("Account changed")
                }
                val block = frame.block
                // The block's own result is passed back unchanged, and the flag is forwarded as
                // its argument.
                return block(enabled)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val checking = target as androidx.compose.runtime.MutableState<Any?>
                if (enabled) {
                    checking.value = true
                } else {
                    // Only clearing is delayed. If the coroutine is cancelled during the pause,
                    // the state stays true.
                    delay(1000L)
                    checking.value = false
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val anim = target as androidx.compose.animation.core.Animatable<Float, *>
                if (!enabled) return Unit
                // Animate up to 1 and back down to 0
                a1.c_2.c(anim, 1.0f, a1.d_2.u(450, 6, null), 12)
                a1.c_2.c(anim, 0.0f, a1.d_2.u(450, 6, null), 12)
                return Unit
            }
        }
    }
}
