package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import com.pelbevex.data.OrgMembership
import app.ui3.IssueUiUtils
import app.i18n.Strings

suspend fun joinOrg(membership: OrgMembership, context: Context) {
    // The toast is shown only after the accept call returns, so a failure there skips it.
    GitHub.acceptOrg(membership.organization.login)
    IssueUiUtils.showToast(context, Strings.format("已加入 {0}", membership.organization.login))
}

/**
 * [joinOrg] as the suspend block OrgMembershipAction hands to the request runner (the compiled form's completion
 * argument is always null; [kind] tells its two call sites apart, both join).
 */
class JoinOrgCoroutine(
    private val membership: OrgMembership,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = joinOrg(membership, context)
}
