// Stand-in for R8's names in package zb (kotlin): typealiases to the real types and extension properties named as
// R8 left the fields, each handing on to the real member. zb.z_2 (Unit) is a class of its own (z_2.kt) for its
// static field.
package zb

/** kotlin.Pair (used raw by the Kotlin callers) */
typealias j_2 = Pair<Any?, Any?>

/** kotlin.Triple */
typealias p_2 = Triple<Any?, Any?, Any?>

/** kotlin.Function */
typealias e_2 = Function<Any?>

/** Pair.first */
val Pair<*, *>.R: Any? get() = first

/** Pair.second */
val Pair<*, *>.S: Any? get() = second

/** Triple.first */
val Triple<*, *, *>.R: Any? get() = first
