package app.ui3

import android.content.Context

/**
 * Shows a failed request's message as a toast. Kinds 16 and 17 (cancelling a repository
 * invitation, removing a collaborator) behave the same.
 */
class HttpRequestHandler(
    val context: Context,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        IssueUiUtils.showToast(context, message)
    }
}
