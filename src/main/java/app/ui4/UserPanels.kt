package app.ui4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actions.EntryLambda
import app.i18n.Strings
import app.nav.TaskRunner
import app.screens.StateToggle
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.User
import compiled.composed

/** The head of a user's page as the first commit's ComposeActionLambda draws it (variant 2, and [UserPanel]). */
object UserPanels {
    /**
     * [user]'s head (UserHeader) and, for another user ([isSelf] false) whose follow state [following] is known, the
     * follow button (关注, or 取消关注 while following), disabled while [busy]: a tap marks the request running
     * ([onToggle]) and runs it ([onFollow], handed [onToggle] to run when the request ends).
     */
    @Composable
    @JvmName("userRowComposable")
    fun userRow(user: User, isSelf: Boolean, following: Boolean?, busy: Boolean, onToggle: () -> Unit, onFollow: (Any?) -> Unit) {
        UserHeader(user, emptyList())
        if (!isSelf && following != null) {
            val label = Strings.localized(if (following) "取消关注" else "关注")
            IssueUiUtils.ActionButton(label, Modifier.padding(horizontal = 16.dp).fillMaxWidth(), primary = !following, enabled = !busy) {
                onToggle()
                onFollow(onToggle)
            }
        }
    }

    /** [userRow] as its compiled-form caller (ComposeActionLambda variant 2) calls it. */
    @JvmStatic
    fun userRow(user: User, isSelf: Boolean, following: Boolean?, busy: Boolean, onToggle: () -> Unit, onFollow: (Any?) -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { userRow(user, isSelf, following, busy, onToggle, onFollow) }
}

/**
 * The busy toggle of a user's page head (kind 0, ComposeActionLambda variant 2): turns [busy] over as a follow request
 * starts and ends. [followers] is the count the page shows, which the page itself moves (ProfileHeader).
 */
class ToggleLambda(private val busy: MutableState<*>, private val followers: MutableIntState, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (busy as MutableState<Any?>).value = busy.value != true
    }
}

/**
 * A user's page once its load has [user] (the content ComposeActionLambda variant 1 hands IssueUiUtils.panel, named
 * PanelContent there), on the page's background: the head (UserPanels.userRow) with the follow button over [following] and [busy] (EntryLambda
 * kind 17 in the screen's container scope), and [reload] loaded again after a follow ends, so the counts follow.
 */
class UserPanel(
    private val palette: ThemeColors,
    private val context: Context,
    private val reload: TaskRunner<*>,
    private val isSelf: Boolean,
    private val login: String,
    private val following: MutableState<*>,
    private val busy: MutableState<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(user: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        val api = navigation.Screens.containerLocal.current
        // The busy flag turns over as a follow starts and ends; at its end the page's second load runs again.
        val onToggle: () -> Unit = remember(busy, reload) {
            {
                StateToggle(busy, 0).invoke()
                if (busy.value != true) reload.refresh()
            }
        }
        val onFollow = remember(following, api, context, login) { EntryLambda(following, api, context, login, 17) }
        Column(Modifier.fillMaxSize().background(palette.background).verticalScroll(rememberScrollState())) {
            UserPanels.userRow(user as User, isSelf, following.value as Boolean?, busy.value == true, onToggle, onFollow)
        }
    }
}
