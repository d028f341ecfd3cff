package c2

/** The key of a lazy list's item at an index (kind 11): [keys] applied to that element of [items]. */
class a3_2(private val kind: Int, private val keys: (Any?) -> Any?, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = keys(items[index as Int])
}
