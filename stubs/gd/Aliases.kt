// Stand-in for R8's names in package gd (kotlinx.serialization): typealiases to the real types, and f_2 (the
// constructor of UnknownFieldException, internal to kotlinx.serialization for Kotlin) as a function handing on to
// it through GdBridge.java.
package gd

/** kotlinx.serialization.KSerializer */
typealias a_2<T> = kotlinx.serialization.KSerializer<T>

/** kotlinx.serialization.SerializationException */
typealias e_2 = kotlinx.serialization.SerializationException

/** kotlinx.serialization.UnknownFieldException(index) */
fun f_2(index: Int): kotlinx.serialization.SerializationException = GdBridge.unknownField(index)
