package screens

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.pelbevex.nav.Loader

/** Dismisses the approval setup prompt: persists the flag and marks the prompt as shown. */
class ApprovalPromptDone(
    private val preferences: SharedPreferences,
    private val promptState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // apply writes asynchronously. The in-memory state is set right after, so the prompt hides
        // even before the write lands.
        preferences.edit().putBoolean("approval_setup_prompted", true).apply()
        promptState.value = true
    }
}

/** Reloads both collaborator loaders. */
class CollaboratorsReload(
    private val first: Loader<*>,
    private val second: Loader<*>,
) : () -> Unit {
    override fun invoke() {
        // The two loaders are reloaded one after the other, each with true.
        first.load(true)
        second.load(true)
    }
}
