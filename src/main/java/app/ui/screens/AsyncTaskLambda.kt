/*
 * A suspend function object whose kind, fixed by the chosen constructor, decides how the subject,
 * first, second and value slots are read. Kind 0 passes the TextClassifier argument to c0_2.a.
 * Kinds 1 and 3 post interaction objects built from value, and kind 3 keeps the pending one in a
 * MutableState. Kind 4 waits until a target time and publishes a timestamp, recording it under the
 * publisher's lock. Kind 5 first awaits an optional suspend callback and then hands an event to a
 * handler. Every branch returns Unit.
 */
package app.ui.screens

import app.ui.screens.c0_2
import android.view.textclassifier.TextClassifier
import app.ui2.l3_2
import app.ui2.n3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import steps.AnimationStepLambda
import timing.TimestampPublisher

class AsyncTaskLambda private constructor(
    private val lambdaKind: Int,
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    private val value: Long,
) : suspend (Any?) -> Any? {

    constructor(value: Long, owner: c0_2, text: CharSequence) : this(0, null, owner, text, value)

    /**
     * This form leaves subject null, so it fits only kinds that never read subject (0 to 3).
     */
    constructor(first: Any?, value: Long, second: Any?, lambdaKind: Int) : this(lambdaKind, null, first, second, value)

    constructor(start: Ref.LongRef, end: Ref.LongRef, publisher: TimestampPublisher, value: Long) : this(4, start, end, publisher, value)

    constructor(node: v1.g_2, value: Long, handler: w1.e_2, event: v1.f_2) : this(5, node, handler, event, value)

    override suspend fun invoke(arg: Any?): Any? {
        when (lambdaKind) {
            0 -> {
                // Kinds 0 and 2 are the only ones that use the invocation argument, and each casts
                // it to its own type.
                val classifier = arg as TextClassifier
                c0_2.a(first as c0_2, second as CharSequence, value, classifier)
            }

            1 -> {
                val interactions = second as g1.j_2
                (first as xc.a1_2).i()
                val press = g1.l_2(value)
                val release = g1.m_2(press)
                // Both objects go to the same target in sequence, and the m_2 wraps the very l_2
                // posted just before it.
                interactions.b(press)
                interactions.b(release)
            }

            2 -> {
                val scope = arg as l3_2
                val owner = first as n3_2
                val wrapped = owner.g(value)
                val step = AnimationStepLambda(second as kotlin.jvm.internal.t_2, owner, scope, 4)
                a1.d_2.d(0.0f, wrapped, 0.0f, a1.d_2.t(0.0f, 0.0f, null, 7), step)
            }

            3 -> {
                val interactions = second as g1.j_2?
                @Suppress("UNCHECKED_CAST")
                val pressState = first as androidx.compose.runtime.MutableState<Any?>
                // The previous l_2 from an earlier call, or null if none is pending.
                val current = pressState.value as g1.l_2?
                if (current != null) {
                    // Cancel the press that is still pending before starting a new one
                    val cancel = g1.k_2(current)
                    if (interactions != null) {
                        interactions.b(cancel)
                    }
                    pressState.value = null
                }
                // The new object is stored even when interactions is null, so the next call still
                // finds and cancels it.
                val press = g1.l_2(value)
                if (interactions != null) {
                    interactions.b(press)
                }
                pressState.value = press
            }

            4 -> {
                val publisher = second as TimestampPublisher
                val start = (subject as Ref.LongRef).element
                val end = (first as Ref.LongRef).element

                // For example, start 1,000,000,000 and end 1,250,000,000 give a 250 ms delay.
                // Integer division means a gap under one millisecond gives delay(0).
                if (start < end) {
                    // Wait out the remaining nanoseconds, then publish the current time
                    val waitMs = (end - start) / 1000000L
                    delay(waitMs)
                    // The published value is a fresh reading from timeSource, not end, so it
                    // reflects any extra time the delay took.
                    val now = (publisher.timeSource.invoke() as Number).toLong()
                    (publisher.output.target as androidx.lifecycle.z0_2).t(g2.c_2(now, 0))
                    synchronized(publisher.lock) {
                        publisher.lastTimestamp = now
                    }
                } else {
                    // When the deadline has already passed, the branch only yields and then
                    // publishes the constructor's value instead of reading the clock.
                    yield()
                    (publisher.output.target as androidx.lifecycle.z0_2).t(g2.c_2(value, 0))
                    synchronized(publisher.lock) {
                        publisher.lastTimestamp = value
                    }
                }
            }

            else -> {
                val emitGuard = (subject as v1.g_2).h0
                // The callback is awaited before the handler runs; when h0 is null, the event goes
                // to the handler directly.
                if (emitGuard != null) {
                    val message = d3.b_2(value)
                    @Suppress("UNCHECKED_CAST")
                    (emitGuard as suspend (Any?) -> Any?).invoke(message)
                }
                val handleMessages = first as w1.e_2
                handleMessages.a(second as v1.f_2)
            }
        }
        return Unit
    }
}
