package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The user picker's field (UsernameFieldContent): the typed text goes to [value]; in [usernameMode] with
 * [allowCustomInput] the typed name (less a leading `@`) is the pick itself.
 */
internal class UsernameInputChange(
    private val usernameMode: Boolean,
    private val allowCustomInput: Boolean,
    private val selected: SnapshotStateList<String>,
    private val value: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        value.value = text
        if (usernameMode && allowCustomInput) {
            selected.clear()
            text.trim().removePrefix("@").takeIf { it.isNotEmpty() }?.let { selected.add(it) }
        }
    }
}
