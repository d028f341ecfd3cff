package app.ui4

import com.pelbevex.data.GitHub
import com.pelbevex.data.Invitation

/**
 * Declines [invitation], as the suspend block InvitationActions hands to the request runner (the compiled form's
 * completion argument is always null; [kind] tells its two call sites apart, both decline).
 */
class InvitationDeclineTask(
    private val invitation: Invitation,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = GitHub.declineInvitation(invitation.id)
}
