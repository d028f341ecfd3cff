package app.ui4

/**
 * A lazy list's key for an item, by kind: the key [ListItemMapper] picks for the same kind (21: the app log
 * entry's id). A key must not be null, so a kind whose key is null throws.
 */
class ItemKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = ListItemMapper(kind)(item)!!
}
