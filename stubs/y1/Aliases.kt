// Stand-in for R8's package y1 (androidx.compose.foundation.text.input.internal) in Kotlin: j_2, internal to
// foundation, only passed on to a collector (library case 17 of app/background/SuspendTaskLambda.kt, which the app
// never runs), so declared as Any.
package y1

typealias j_2 = Any

/** A foundation text-input type (internal) that library case 19 of app/background/SuspendTaskLambda.kt (which the app
 * never runs) only passes on to y3.f2_2.a, so declared as Any. */
typealias l_2 = Any
