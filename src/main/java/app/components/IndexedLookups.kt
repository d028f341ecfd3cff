package app.components

/** The content type of the item at an index of [items] (kind 1: a list of one type, so none: null). */
class IndexedLookups(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
