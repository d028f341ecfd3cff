/*
 * Supplies a value from a captured x1_2: classId 0 yields a Boolean combining three checks, any
 * other classId returns state.b().
 */
package app.actions

import app.actions.x1_2

class StateCheckSupplier(@JvmField val state: x1_2, @JvmField val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> state.d.getValue() != state.c() || state.g.g() != Long.MIN_VALUE
                    || state.h.getValue() as Boolean
            else -> state.b()
        }
    }
}
