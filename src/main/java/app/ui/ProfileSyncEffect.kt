package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelbevex.data.ProfileFields
import com.pelbevex.data.User

/**
 * The profile editor's side effect (ComposeLambda2 kind 12, [kind] 13), run after every composition: the edits
 * count as unsaved while the edited fields differ from the user's own, which [unsaved] (read by the warning shown
 * before leaving the editor) records.
 */
class ProfileSyncEffect(
    private val user: User,
    private val fields: State<Any?>,
    private val unsaved: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        unsaved.value = fields.value != ProfileFields.from(user)
    }
}
