// Stand-in for R8's names in package mc (kotlin.jvm.functions): typealiases to the real function types. The
// Kotlin callers use them raw (`x as mc.c_2`, `class X : mc.e_2`), so each alias fixes the type arguments to Any?.
package mc

/** kotlin.jvm.functions.Function0 */
typealias a_2 = Function0<Any?>

/** kotlin.jvm.functions.Function1 */
typealias c_2 = Function1<Any?, Any?>

/** kotlin.jvm.functions.Function2 */
typealias e_2 = Function2<Any?, Any?, Any?>

/** kotlin.jvm.functions.Function3 */
typealias f_2 = Function3<Any?, Any?, Any?, Any?>

/** kotlin.jvm.functions.Function4 */
typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
