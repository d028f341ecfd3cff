/*
 * Property reference whose get and invoke both return getValue() on the receiver, cast to g2.e1_2;
 * computeReflected returns the reference itself.
 */
package pipeline

import g2.*

class ValuePropertyReference(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flag: Int) :
    kotlin.jvm.internal.o_2(receiver, owner, name, signature, flag), sc.g_2 {

    override fun computeReflected(): sc.b_2 {
        return this
    }

    override fun get(): Any? {
        return (receiver as g2.e1_2).getValue()
    }

    override fun invoke(): Any? {
        return get()
    }
}
