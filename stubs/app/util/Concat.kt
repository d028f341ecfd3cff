// Stand-in for the invented name app.util.Concat: an R8 outline of a string concatenation (StringBuilder appends in
// order), written as the snippet it stands for.
package app.util

object Concat {
    /** a + b */
    @JvmStatic
    fun join(a: Any?, b: Any?): String = "$a$b"
}
