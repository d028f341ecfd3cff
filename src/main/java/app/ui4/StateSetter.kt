/*
 * Turns a MutableState into a one-argument callback whose conversion is picked by an integer kind
 * fixed at construction. Most kinds cast the value and store it, and some convert it first: an
 * index into an enum's entries or an options list, a decrement, or IssueQuery.normalized(). Kinds
 * 9, 29 and 30 leave the state unchanged and return a Boolean, treating the stored value as the
 * filter to test against. The return type is Any so that setters and predicates share one function
 * type.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import app.state.ItemState
import app.ui3.AvatarImage
import app.ui3.EventFilter
import app.ui3.filterOf
import com.pelbevex.data.Branch
import com.pelbevex.data.Label
import com.pelbevex.data.Tag
import com.pelbevex.data.Event
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.IssueStateFilter

/**
 * Single-argument callbacks that write the given value into [state];
 * [kind] selects how the value is converted first.
 */
internal class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any {
    /**
     * Every branch except 9, 29 and 30 writes state and returns Unit. A value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            // Stores one less than the value, so an incoming 1 becomes 0.
            0 -> state.value = ((value as Int) - 1)
            1 -> state.value = (value as String)
            2 -> state.value = uc.m_2.l0(32, (value as String))
            3 -> state.value = (value as String)
            // The value indexes IssueStateFilter.entries in declaration order, and an index
            // outside 0 until size throws IndexOutOfBoundsException.
            4 -> state.value = (IssueStateFilter.entries).get((value as Int))
            5 -> state.value = (value as String)
            6 -> state.value = (value as String)
            7 -> state.value = (value as IssueQuery).normalized()
            8 -> state.value = (value as IssueQuery).normalized()
            // True for every event when the stored filter is All; otherwise true only when the
            // event's filter equals the stored one.
            9 -> return state.value == EventFilter.All || AvatarImage.filterOf((value as Event)) == state.value
            10 -> state.value = (EventFilter.entries).get((value as Int))
            11 -> state.value = (value as String)
            12 -> state.value = uc.m_2.l0(32, (value as String))
            13 -> state.value = (value as String)
            14 -> state.value = (value as String)
            15 -> state.value = (value as ItemState)
            16 -> state.value = ((value as Boolean))
            17 -> state.value = (value as IssueQuery).normalized()
            18 -> state.value = (value as IssueQuery).normalized()
            19 -> state.value = ((value as Boolean))
            20 -> state.value = (value as String)
            // Takes the Pair at the given index in ButtonRows.options and stores its first
            // element, which must be a String.
            21 -> state.value = ((ButtonRows.options).get((value as Int)) as Pair<*, *>).first as String
            22 -> state.value = (value as String)
            23 -> state.value = (value as Screen)
            24 -> state.value = (value as String)
            25 -> state.value = (value as String)
            26 -> state.value = (value as String)
            // The state must already hold a NewIssueMeta; only its labels are replaced, and copy
            // carries over its other fields.
            27 -> state.value = (state.value as NewIssueMeta).copy(labels = value as List<Label>)
            28 -> state.value = (value as String)
            // Predicates, not setters: the branch or tag whose name holds the filter text (DiscussionScreenLambda's lists).
            29 -> return (value as Branch).name.contains((state.value as String).trim(), ignoreCase = true)
            30 -> return (value as Tag).name.contains((state.value as String).trim(), ignoreCase = true)
            else -> state.value = (value as ItemState)
        }
        return Unit
    }
}
