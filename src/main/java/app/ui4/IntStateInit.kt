package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Initial-value factory for a saveable int state, picked by kind. Kind 24 is the login screen's tab
 * selection, which starts on tab 0, the token form.
 */
class IntStateInit(private val kind: Int) : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
