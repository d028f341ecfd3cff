package app.ui4

import com.pelbevex.data.Event

/**
 * Stateless item functions of the paged lists, merged into one class; [kind] picks the function.
 * 0: the activity feed's item key, the event's id.
 */
class ItemCallbacks(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        0 -> (item as Event).id
        else -> throw IllegalArgumentException("no item function of kind $kind")
    }
}
