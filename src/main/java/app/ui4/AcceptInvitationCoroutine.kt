package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import com.pelbevex.data.Invitation
import app.ui3.IssueUiUtils as ToastUtils
import app.i18n.Strings

/**
 * The toast is shown only after acceptInvitation returns without throwing.
 */
private suspend fun acceptInvitationCoroutine(
    invitation: Invitation,
    context: Context
) {
    GitHub.acceptInvitation(invitation.id)
    ToastUtils.showToast(context, Strings.label("已接受，现在可以在「仓库 → 协作的」中找到它"))
}

/**
 * [acceptInvitationCoroutine] as the suspend block InvitationActions hands to the request runner (the compiled
 * form's completion argument is always null; [kind] tells its two call sites apart, both accept).
 */
class AcceptInvitationCoroutine(
    private val invitation: Invitation,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = acceptInvitationCoroutine(invitation, context)
}
