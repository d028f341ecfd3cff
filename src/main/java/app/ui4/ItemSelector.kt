package app.ui4

import com.pelbevex.data.ProjectItem

/**
 * An item's key in a lazy list (IndexedInvoker kinds 0 to 3 hand it the item at an index). [kind] is the lambda's
 * id; the one built is 12 (ActionCallback kind 8), a project column's item, keyed by its id.
 */
class ItemSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ProjectItem).id
}
