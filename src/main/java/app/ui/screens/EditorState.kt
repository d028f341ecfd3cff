/*
 * Keeps a registry of selectable items twice, as an ordered list and as a map keyed by item id,
 * along with optional id callbacks, a selection policy and an observable per-id cache. The list is
 * sorted lazily with a comparator built from the given coordinates. Once sorted is true, later
 * calls skip sorting until it is set back to false. Range resolution goes through the measurer's
 * controller. Removal keeps the list and the map in step, then reports the removed id.
 */
package app.ui.screens

import androidx.collection.LongObjectMap
import androidx.collection.MutableLongObjectMap
import androidx.collection.emptyLongObjectMap
import app.actions.ComparisonCallback
import app.actions.ResetCallback
import app.layout.Coordinates
import app.saver.StateSaver
import androidx.compose.runtime.MutableState as ClockFactory
import app.state.StateFactory
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

class EditorState(initialId: Long) {
    /**
     * Starts at initialId. ReducerFunction kind 0 reads it with get(), so reading never advances
     * it.
     */
    val counter = AtomicLong(initialId)
    val items: ArrayList<SelectableItem> = ArrayList()
    val itemsById = MutableLongObjectMap<SelectableItem>()
    var sorted: Boolean = false
    var onStart: IdCallback? = null
    var onChanged: IdCallback? = null
    var onRemoved: IdCallback? = null
    var policy: SelectionPolicy? = null

    var layout: RepoFetchEffect? = null

    // Per-id results, held in observable state.
    val cacheState: ClockFactory<LongObjectMap<Any?>> = StateFactory.mutableState(emptyLongObjectMap())
    /**
     * Casts the map currently held by cacheState to the mutable type. Writes through it change
     * that map in place and do not assign a new state value.
     */
    val cache: MutableLongObjectMap<Any?> get() = cacheState.value as MutableLongObjectMap<Any?>
    var measurer: SelectionBinding? = null

    /**
     * Both positions are converted into container space before setStartHandle records which handle
     * is dragged. The result is whatever updateSelection returns. With no measurer it returns true
     * and changes nothing.
     */
    fun resolveRange(coordinates: Coordinates, startPosition: Long, endPosition: Long, adjustment: SelectionResolver, isStartHandle: Boolean): Boolean {
        val binding = measurer ?: return true
        val controller = binding.controller
        val start = controller.toContainerPosition(coordinates, startPosition)
        val end = controller.toContainerPosition(coordinates, endPosition)
        controller.setStartHandle(isStartHandle)
        return controller.updateSelection(start, end, false, adjustment)
    }

    fun sortedItems(coordinates: Coordinates): ArrayList<SelectableItem> {
        if (!sorted) {
            val arrayList = items
            val comparator = ComparisonCallback(3, coordinates)
            // Sorts items in place, so the list returned below is the same object the caller
            // already sees.
            arrayList.sortWith(CallbackComparator(0, comparator))
            sorted = true
        }
        return items
    }

    fun removeItem(item: SelectableItem) {
        val key = item.itemId
        val map = itemsById
        // Membership is checked on the map, so removing an item twice, or one never added, does
        // nothing and does not fire onRemoved.
        if (map.containsKey(key)) {
            items.remove(item)
            val key2 = item.itemId
            map.remove(key2)
            // With no onRemoved callback, the item is still removed, just without notification.
            val drop = onRemoved ?: return
            drop.invoke(key2)
        }
    }

    companion object {
        @JvmField
        val pairComparator = StateSaver(8, ReducerFunction(0), ResetCallback(21))
    }
}
