package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Invitation
import app.ui3.IssueUiUtils.showToast

class InvitationAction(
    private val context: Context,
    private val invitation: Invitation,
    private val invitees: MutableState<Set<String>>,
    private val kind: Int
) : (String) -> Unit {
    // Every kind shows the failed request's message and takes the invitation out of the pending set.
    override fun invoke(message: String) {
        showToast(context, message)
        // The entry is "r" plus the invitation id.
        invitees.value = invitees.value - "r${invitation.id}"
    }
}
