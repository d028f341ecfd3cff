package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.i18n.Strings
import app.nav.Api2
import app.ui3.IssueUiUtils
import app.ui4.SocialActionLambda
import kotlinx.coroutines.launch

/**
 * The follow button of a user's page head (kind 17, app.ui4.ComposeActionLambda variant 2): follows [login], or
 * unfollows while [following] holds true, in the screen's [api] scope (SocialActionLambda kind 2); once done
 * [following] turns over, a failure's message shows as a toast, and what it is handed (the head's busy toggle) runs.
 * Nothing happens while the follow state is unknown (null).
 */
class EntryLambda(
    private val following: State<*>,
    private val api: Api2,
    private val context: Context,
    private val login: String,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(onDone: Any?) {
        val now = following.value as Boolean? ?: return
        api.scope.launch {
            runCatching { SocialActionLambda(login, !now, 2).invoke() }
                .onSuccess { (following as MutableState<Any?>).value = !now }
                .onFailure { IssueUiUtils.showToast(context, it.message ?: Strings.localized("操作失败")) }
            (onDone as? () -> Any?)?.invoke()
        }
    }
}
