package a1

/** The pick of a sort-choice dropdown (SortChoiceRow, kind 8): the picked option's position goes to [target]. */
class g1_2(private val kind: Int, private val target: Any?) : (Int) -> Unit {
    override fun invoke(index: Int) {
        @Suppress("UNCHECKED_CAST")
        (target as (Int) -> Unit)(index)
    }
}
