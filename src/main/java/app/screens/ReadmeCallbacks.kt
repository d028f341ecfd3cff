package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.model.ScreenNavigator
import app.ui3.IssueUiUtils
import com.pelbevex.nav.Loader

/**
 * A discussion saved by its editor (ReadmeContent kind 1): the form closes ([resultState] cleared), the
 * discussion ([loadState]) loads again and a toast says so.
 */
class SuccessCallback(
    private val context: Context,
    private val navigator: ScreenNavigator,
    private val owner: String,
    private val repo: String,
    private val submitting: MutableState<Boolean>,
    private val resultState: MutableState<*>,
    private val loadState: Loader<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        submitting.value = false
        @Suppress("UNCHECKED_CAST")
        (resultState as MutableState<Any?>).value = null
        loadState.refresh(true)
        IssueUiUtils.showToast(context, Strings.localize("\u5df2\u4fdd\u5b58"))
    }
}

/** Puts what it is handed into [state] (the README's headings, ReadmeContent's markdown view). */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** Turns the flag [state] holds over (the README's table of contents). */
class StateToggle(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = state.value != true
    }
}
