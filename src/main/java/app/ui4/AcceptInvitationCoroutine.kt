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
