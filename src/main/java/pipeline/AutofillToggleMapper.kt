/*
 * Handles one callback in two ways, chosen by kind. Kind 0 sets g0 on the parent, passes node to
 * its f0 and hands the parent to x3.l_2.o, then returns false. Any other kind writes On or Off
 * into node from an autofill toggle and returns true.
 */
package pipeline

import android.view.autofill.AutofillValue
import x3.a2_2

class AutofillToggleMapper(@JvmField val node: f4.z_2?, @JvmField val kind: Int) : mc.c_2 {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val semanticsNode = it as a2_2?
                val parent = semanticsNode as a1_2
                parent.g0 = true
                parent.f0.invoke(node)
                x3.l_2.o(parent)
                return false
            }
            else -> {
                val request = it as y2.f_2
                val value: AutofillValue = request.a
                // A value that is not a toggle gives null here, so the request returns false and
                // node is left unchanged.
                val toggle: Boolean? = if (value.isToggle) value.toggleValue else null
                if (toggle != null) {
                    f4.x_2.h(node, if (toggle) h4.a_2.On else h4.a_2.Off)
                    return true
                }
                return false
            }
        }
    }
}
