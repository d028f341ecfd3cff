/*
 * Turns incoming values into writes on one shared int state, with the arity fixed at construction
 * choosing the body; one branch instead reads that state to filter ProjectSummary items. The state
 * is cast to g2.k1_2 on every call, so a state of any other type fails with ClassCastException on
 * first use. Most branches write p1 as an Int through i. Branches 0 and 3 take the upper 32 bits
 * of a packed u4.m_2 value instead.
 */
package app.ui

import com.pelbevex.data.ProjectSummary
import g2.*
import u4.a

/**
 * Merged callbacks that write into an int state; [arity] selects the body.
 */
class IntStateUpdater(val state: g2.c1_2, val arity: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every arity except 15, which returns a Boolean and so suits use as a filter
     * predicate.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                // x component of a packed offset
                val x = ((p1 as u4.m_2).a shr 32).toInt()
                (state as g2.k1_2).i(x)
            }
            1 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            2 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            3 -> {
                val offset = p1 as u4.m_2
                val x = (offset.a shr 32).toInt()
                val intState = state as g2.k1_2
                // Writes only when the new x differs from g(), so sending the same offset again
                // leaves the state untouched.
                if (x != intState.g()) {
                    intState.i((offset.a shr 32).toInt())
                }
                return Unit
            }
            4 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            5 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            6 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            7 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            8 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            9 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            10 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            11 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            12 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            13 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            14 -> {
                (state as g2.k1_2).i(p1 as Int)
            }
            15 -> {
                val item = p1 as ProjectSummary
                // 0: open only, 1: closed only, otherwise all
                return when ((state as g2.k1_2).g()) {
                    0 -> !item.closed
                    1 -> item.closed
                    else -> true
                }
            }
            else -> {
                (state as g2.k1_2).i(p1 as Int)
            }
        }
        return Unit
    }
}
