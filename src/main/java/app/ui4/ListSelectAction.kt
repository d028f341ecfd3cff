package app.ui4

import androidx.compose.runtime.MutableState

/**
 * The pick of a radio list (kind 3: the fork form's organisation list): the option at the picked position of
 * [options] becomes the value of [selected].
 */
class ListSelectAction(
    private val options: List<String>,
    private val selected: MutableState<*>,
    private val kind: Int,
) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        (selected as MutableState<String?>).value = options[index]
    }
}
