/*
 * Converts Compare values made of four string elements: owner, name, base and head. serialize
 * always emits the first two and emits base and head only under the check described in its
 * comment. deserialize gathers whatever indices arrive and records each one as a bit in flags. It
 * then passes flags and all four possibly null strings to the Compare constructor.
 */
package app.nav

import jd.*
import kd.*
import g2.*

public object CompareScreenSerializer : kd.z_2<Compare> {
    override val descriptor: id.f_2 = kd.s0_2("com.pelbevex.nav.Screen.Compare", this, 4).apply {
        k("owner", false)
        k("name", false)
        // The second argument of k is true only for base and head, which are the two elements
        // serialize may skip.
        k("base", true)
        k("head", true)
    }

    public override fun serialize(encoder: jd.d_2, value: Compare) {
        val output = encoder.c(descriptor)
        output.I(descriptor, 0, value.owner)
        output.I(descriptor, 1, value.name)
        // base and head are optional: written only when the format asks for defaults or they differ from them
        if (output.w(descriptor) || value.base != "HEAD~1") {
            output.I(descriptor, 2, value.base)
        }
        // When w returns false and head is "HEAD", index 3 is skipped, so reading that output back
        // leaves head null and bit 8 clear.
        if (output.w(descriptor) || value.head != "HEAD") {
            output.I(descriptor, 3, value.head)
        }
        output.a(descriptor)
    }

    public override fun deserialize(decoder: jd.c_2): Compare {
        val input = decoder.c(descriptor)
        // one bit per element that was read
        var flags = 0
        var owner: String? = null
        var name: String? = null
        var base: String? = null
        var head: String? = null
        var running = true
        while (running) {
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
                2 -> {
                    base = input.r(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    head = input.r(descriptor, 3)
                    flags = flags or 8
                }
                else -> throw gd.f_2(index)
            }
        }
        input.a(descriptor)
        // Reading all four elements gives flags 1+2+4+8 = 15, while reading only owner and name
        // gives 3.
        return Compare(flags, owner, name, base, head)
    }

    public override fun childSerializers(): Array<gd.a_2<*>> {
        val stringSerializer = kd.d1_2.a
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }
}
