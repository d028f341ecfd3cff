package c2

import androidx.compose.runtime.MutableIntState

/**
 * Selection setters of the app's dropdowns and chip rows, merged into one class; [id] selects the
 * setter. 8 (the discussions filter) and 16 (the repository list's sort order) store the picked
 * position in [state].
 */
class u5_2(
    @JvmField val state: MutableIntState,
    @JvmField val id: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        8, 16 -> {
            state.intValue = value as Int
            Unit
        }
        else -> throw IllegalArgumentException("no setter of id $id")
    }
}
