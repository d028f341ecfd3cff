/*
 * Handles a failure message by clearing the busy flag, resetting the error state and showing a
 * toast, with kind choosing the details. Kinds 0 and 2 store false in errorState, while kind 1 and
 * any other kind store null. Only the last kind rewrites permission-style failures into a fixed
 * hint before showing the toast.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.IssueUiUtils
import app.ui3.AvatarImage as ProfileComposables
import app.i18n.Strings

class ErrorMessageHandler(
    val context: Context,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Any?>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        when (kind) {
            0 -> {
                loadingState.value = false
                errorState.value = false
                IssueUiUtils.showToast(context, message)
            }
            1 -> {
                // Clears the flag through setBooleanState instead of a direct write.
                ProfileComposables.setBooleanState(loadingState, false)
                errorState.value = null
                IssueUiUtils.showToast(context, message)
            }
            2 -> {
                loadingState.value = false
                errorState.value = false
                IssueUiUtils.showToast(context, message)
            }
            else -> {
                loadingState.value = false
                errorState.value = null
                // Permission failures get a hint about the missing delete_repo scope.
                val text = if (
                    message.contains("403", ignoreCase = false) ||
                    message.contains("404", ignoreCase = false) ||
                    message.contains("admin", ignoreCase = true)
                ) {
                    // Chosen when the message contains 403 or 404 exactly, or admin in any letter
                    // case, e.g. "HTTP 404" or "Requires ADMIN".
                    Strings.get("\u5220\u9664\u5931\u8d25\uff1aToken \u9700\u8981 delete_repo \u6743\u9650\uff1b\u91cd\u65b0\u767b\u5f55\u6216\u65b0\u5efa Token \u52fe\u9009\u8be5\u6743\u9650\u540e\u518d\u8bd5")
                } else {
                    message
                }
                IssueUiUtils.showToast(context, text)
            }
        }
    }
}
