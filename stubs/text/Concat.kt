// Stand-in for the invented name text.Concat: an R8 outline of a string concatenation (StringBuilder appends in
// order), written as the snippet it stands for.
package text

object Concat {
    /** a + b + c */
    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
