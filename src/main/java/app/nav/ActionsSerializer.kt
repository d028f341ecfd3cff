/*
 * Converts Actions values to and from two string elements, owner at index 0 and name at index 1,
 * both declared on one descriptor. serialize passes them in index order. deserialize takes
 * elements in whatever order the decoder yields them until it gets -1, then builds Actions from
 * the collected values.
 */
package app.nav

import jd.*
import kd.*
import g2.*

public object ActionsSerializer : kd.z_2<Actions> {
    override val descriptor: id.f_2 = kd.s0_2("com.pelbevex.nav.Screen.Actions", this, 2).apply {
        k("owner", false)
        k("name", false)
    }

    public override fun serialize(encoder: jd.d_2, value: Actions) {
        val output = encoder.c(descriptor)
        output.I(descriptor, 0, value.owner)
        output.I(descriptor, 1, value.name)
        output.a(descriptor)
    }

    public override fun deserialize(decoder: jd.c_2): Actions {
        val input = decoder.c(descriptor)
        // one bit per element that was read
        var flags = 0
        var owner: String? = null
        var name: String? = null
        var running = true
        while (running) {
            // Index -1 ends the loop, and any index other than 0 or 1 throws gd.f_2 with that
            // index.
            when (val index = input.x(descriptor)) {
                -1 -> running = false
                0 -> {
                    owner = input.r(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    name = input.r(descriptor, 1)
                    flags = flags or 2
                }
                else -> throw gd.f_2(index)
            }
        }
        input.a(descriptor)
        // Flags are the first constructor argument. For example, reading only name gives flags 2
        // and a null owner.
        return Actions(flags, owner, name)
    }

    public override fun childSerializers(): Array<gd.a_2<*>> {
        val stringSerializer = kd.d1_2.a
        return arrayOf(stringSerializer, stringSerializer)
    }
}
