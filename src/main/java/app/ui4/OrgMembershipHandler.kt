package app.ui4

import android.content.Context
import app.ui3.IssueUiUtils
import androidx.compose.runtime.MutableState
import com.pelbevex.data.OrgMembership

// Shows the failed request's message and takes the organization's key ("o" + login) out of the pending set.
class OrgMembershipHandler(
    private val context: Context,
    private val membership: OrgMembership,
    private val selectedOrgs: MutableState<Set<String>>,
    private val kind: Int,
) : (String) -> Unit {
    /**
     * Both kinds currently do the same thing: show the message, then remove the organization key.
     */
    override fun invoke(message: String) {
        when (kind) {
            0 -> {
                IssueUiUtils.showToast(context, message)
                // A new set is assigned instead of mutating the old one so the state change is
                // observed.
                selectedOrgs.value = selectedOrgs.value - "o${membership.organization.login}"
            }
            else -> {
                IssueUiUtils.showToast(context, message)
                selectedOrgs.value = selectedOrgs.value - "o${membership.organization.login}"
            }
        }
    }
}
