package ui

import android.content.Context
import androidx.compose.runtime.MutableState

/** Kind 2: a failed star change puts the star back as it was ([checked] undone) and shows why. */
class ToggleCallbacks(
    private val starred: MutableState<Any?>,
    private val checked: Boolean,
    private val context: Context,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        starred.value = !checked
        Ui.toast(context, message)
    }
}
