/*
 * A one-argument callback whose kind decides how arg is read. It is either an index whose entry in
 * items is written to state (an Involvement for kind 0, a String for other kinds), or, for kind 1,
 * a LazyListScope that receives one row per item. A wrong arg type throws ClassCastException, and
 * an out-of-range index throws IndexOutOfBoundsException.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Involvement

class InvolvementListLambda(
    val items: ArrayList<*>,
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val index = arg as Int
                val involvement = items[index] as Involvement
                state.value = involvement
            }
            1 -> {
                val scope = arg as LazyListScope
                val keyOf = ItemKey(21)
                val list = items
                val content = ListItemContent(list, state, 3)
                // The row count is taken from list.size at this call, while the key lambda reads
                // list when Compose asks for a key. Keys from ItemKey must be distinct, as Compose
                // requires for lazy-list keys. A null contentType puts every row in one type.
                scope.items(
                    list.size,
                    key = { index -> keyOf(list[index]) },
                    contentType = { null },
                ) { index ->
                    content(this, index)
                }
            }
            2 -> {
                val index = arg as Int
                val value = items[index] as String
                state.value = value
            }
            else -> {
                val index = arg as Int
                val value = items[index] as String
                state.value = value
            }
        }
    }
}
