// Stand-in for the invented name labels.LabelConcat: an R8 outline of a string concatenation (StringBuilder appends in
// order), written as the snippet it stands for.
package labels

object LabelConcat {
    /** a + b + c */
    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
