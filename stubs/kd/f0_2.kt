// Stand-in for R8's name kd.f0_2 (kotlinx.serialization.internal.IntSerializer): its static field a is the
// INSTANCE, reached through the public Int.serializer().
package kd

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object f0_2 {
    /** IntSerializer.INSTANCE */
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}
