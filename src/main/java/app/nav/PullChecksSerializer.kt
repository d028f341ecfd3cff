/*
 * Converts PullChecks values made of three string elements plus a number at index 2. The number
 * goes through a different call and serializer from the strings. deserialize collects elements in
 * any order until -1, sets one flags bit per index, and then builds PullChecks.
 */
package app.nav

import jd.*
import kd.*
import g2.*

public object PullChecksSerializer : kd.z_2<PullChecks> {
    override val descriptor: id.f_2 = kd.s0_2("com.pelbevex.nav.Screen.PullChecks", this, 4).apply {
        k("owner", false)
        k("name", false)
        k("number", false)
        k("sha", false)
    }

    public override fun serialize(encoder: jd.d_2, value: PullChecks) {
        val output = encoder.c(descriptor)
        output.I(descriptor, 0, value.owner)
        output.I(descriptor, 1, value.name)
        output.t(2, value.number, descriptor)
        output.I(descriptor, 3, value.sha)
        output.a(descriptor)
    }

    public override fun deserialize(decoder: jd.c_2): PullChecks {
        val input = decoder.c(descriptor)
        // number starts at 0 and stays 0 when index 2 never arrives, and in that case bit 4 stays
        // clear.
        var number = 0
        // one bit per element that was read
        var flags = 0
        var owner: String? = null
        var name: String? = null
        var sha: String? = null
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
                    number = input.g(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    sha = input.r(descriptor, 3)
                    flags = flags or 8
                }
                else -> throw gd.f_2(index)
            }
        }
        input.a(descriptor)
        // Constructor order differs from element order: owner, name, sha, then flags, then number.
        // Reading owner, name and sha but no number gives flags 1+2+8 = 11 and number 0.
        return PullChecks(owner, name, sha, flags, number)
    }

    public override fun childSerializers(): Array<gd.a_2<*>> {
        val stringSerializer = kd.d1_2.a
        return arrayOf(stringSerializer, stringSerializer, kd.f0_2.a, stringSerializer)
    }
}
