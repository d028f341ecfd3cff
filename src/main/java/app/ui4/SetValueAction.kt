package app.ui4

import androidx.compose.runtime.MutableState

/**
 * The change handler of the merge dialog's commit title (kind 0) and message (kind 1) fields: while no merge is
 * being sent, the typed text replaces the field's value and the text counts as edited by the user.
 */
class SetValueAction(
    private val sending: Boolean,
    private val value: MutableState<String>,
    private val edited: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (sending) return
        value.value = text
        edited.value = true
    }
}
