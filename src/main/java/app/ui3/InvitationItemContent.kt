package app.ui3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.LocalAppColors
import app.ui4.InvitationAcceptAction
import app.ui4.InvitationActions
import app.ui4.InvitationItem
import com.pelbevex.data.Invitation
import compiled.composed

/**
 * A repository invitation among the home's invitations (app.ui.LazyColumnContent kind 3, kind 10), drawn as the
 * invitations screen draws it: a tap opens the repository, accept and decline hide it ([hiddenKeys], "r" and its id)
 * and load the invitations again ([runner]).
 */
class InvitationItemContent(
    private val api: Api2,
    private val hiddenKeys: MutableState<*>,
    private val context: Context,
    private val runner: TaskRunner<*>,
    private val navigator: NavigationController,
    private val kind: Int,
) : (LazyItemScope, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, item: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        val invitation = item as Invitation
        InvitationItem(
            invitation, ("r" + invitation.id) in (hiddenKeys.value as Set<*>), LocalAppColors.current,
            remember(invitation) { InvitationAcceptAction(navigator, invitation, 0) },
            remember(invitation) { InvitationActions(invitation, api, hiddenKeys, context, runner, 0) },
            remember(invitation) { InvitationActions(invitation, api, hiddenKeys, context, runner, 1) },
        )
    }
}
