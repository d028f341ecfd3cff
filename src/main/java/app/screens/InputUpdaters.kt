package app.screens

import androidx.compose.runtime.MutableState

/**
 * Input change handlers of the invite form, writing what the control reports into [state]: kind 19 the user
 * name text, kind 20 the index of the chosen permission.
 */
class InputUpdaters(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            19 -> state.value = value as String
            20 -> state.value = value as Int
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
