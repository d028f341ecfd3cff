/*
 * Runs as a two-argument callback on a g2.i0_2 composer object and a packed int. Unless R reports
 * a skip, it first builds size from a ValuePropertyReference over colors, plus Container and a
 * value derived from height. It then opens a node through f0 and either k or p0, and stores
 * measurePolicy, locals and element with g2.s_2.K. It rewrites the hash only when needed, runs
 * content inside the node and closes with p(true). On a skip only U is called.
 */
package pipeline

import app.ui.o6_2
import app.ui.sa_2
import g2.r1_2
import g2.*

class ContainerContent(
    @JvmField val colors: g2.e1_2?,
    @JvmField val height: sa_2?,
    @JvmField val Container: i1.o1_2?,
    @JvmField val content: r2.d_2
) : mc.e_2 {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val obj3 = obj as g2.i0_2
        // R receives bit 0 and whether the low two bits differ from 2. For example, 3 gives R(1,
        // true) and 2 gives R(0, false).
        val iValue = (obj2 as Number).toInt()
        // otherwise the group is skipped
        if (obj3.R(iValue and 1, (iValue and 3) != 2)) {
            val containerElement = v3.x_2.l(x2.n_2.a, "Container")
            // The reference reads colors' value lazily through getValue, so its value is not fixed
            // at this point.
            val value = ValuePropertyReference(colors, g2.e1_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val alignment = m1_2.d(height)
            val style = o6_2.a
            val size = b3.h_2.e(containerElement, a1.a_2(value, Container, alignment, 5))
            val measurePolicy = i1.o_2.d(x2.b_2.R, true)
            val hash = g2.s_2.u(obj3)
            val locals: r1_2 = obj3.l()
            val element = x2.a_2.c(obj3, size)
            val factory = x3.g_2.b
            obj3.f0()
            // When S is true the factory goes to k; otherwise p0 is called, and neither branch
            // skips the K stores that follow.
            if (obj3.S) {
                obj3.k(factory)
            } else {
                obj3.p0()
            }
            g2.s_2.K(obj3, measurePolicy, x3.g_2.f)
            g2.s_2.K(obj3, locals, x3.g_2.e)
            val setHash = x3.g_2.g
            // The hash is stored only when S is set or O() returns a different value, so an
            // unchanged hash is not written again.
            if (obj3.S || obj3.O() != hash) {
                a1.p0_2.o(hash, obj3, hash, setHash)
            }
            g2.s_2.K(obj3, element, x3.g_2.d)
            // content runs after the three K stores and before p(true), with 0 as its packed int.
            content.invoke(obj3, 0)
            obj3.p(true)
        } else {
            obj3.U()
        }
        return zb.z_2.a
    }
}
