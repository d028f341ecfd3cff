package app.ui3

/** Content type of a lazy list item by index (kind 6): the list's items share one type, so none is given. */
class ContentTypeLambda(@JvmField val kind: Int, @JvmField val entries: List<*>) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        entries[index]
        return null
    }
}
