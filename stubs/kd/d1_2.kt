// Stand-in for R8's name kd.d1_2 (kotlinx.serialization.internal.StringSerializer): its static field a is the
// INSTANCE, reached through the public String.serializer().
package kd

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object d1_2 {
    /** StringSerializer.INSTANCE */
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
