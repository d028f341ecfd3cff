package widgets

/** Item key of a lazy list by index (kind 27): [mapper] applied to the entry of [entries] at that index. */
class IndexedKeyLambda(
    @JvmField val kind: Int,
    @JvmField val mapper: Function1<Any?, Any?>,
    @JvmField val entries: List<*>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any = mapper.invoke(entries[index])!!
}
