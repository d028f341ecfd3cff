// Stand-in for R8's name a1.p0_2: an R8 outline class (string concatenation and composer call runs, no library
// API); each member is written as the snippet it stands for.
package a1

import androidx.compose.runtime.Composer

object p0_2 {
    /** a + b + c */
    @JvmStatic
    fun g(a: String?, b: String?, c: String?): String = a + b + c

    /** a + b */
    @JvmStatic
    fun f(a: String?, b: String?): String = a + b

    /** sb.append(x).append(s).toString() */
    @JvmStatic
    fun d(x: Any?, s: String?, sb: StringBuilder): String = sb.append(x).append(s).toString()

    /** composer.end(isNode) three times: endNode() for true, endReplaceGroup() for false */
    @JvmStatic
    fun u(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) {
            if (node) composer.endNode() else composer.endReplaceGroup()
        }
    }

    /** tail of Updater.set(composer, hash, setter): composer.updateRememberedValue(hash); composer.apply(value, setter) */
    @JvmStatic
    fun <T> o(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
