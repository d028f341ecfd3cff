/*
 * Draws two lazy-list rows: a message for an empty job log, and an invitation row with an avatar
 * or icon, the login, permissions, age and a revoke button. Pressing revoke only stores the
 * invitation in a shared state and leaves the revoke to whatever reads that state. The
 * InvitationRow class adapts both composables to a function of item, Composer and change flags,
 * choosing one by its kind.
 */
package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Invitation

@Composable
internal fun LazyItemScope.EmptyLogMessage(controller: ThemeColors, issuesOnly: MutableState<Boolean>) {
    // The issuesOnly flag picks between two translated messages, drawn in the theme's primary
    // colour.
    Text(
        Strings.tr(if (issuesOnly.value) "没有错误或警告" else "日志为空"),
        modifier = Modifier.padding(16.dp),
        color = controller.primary
    )
}

@Composable
internal fun InvitationRow(invitation: Invitation, controller: ThemeColors, pendingRevoke: MutableState<Invitation?>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An invitation with an invitee shows that account's avatar at size 32; one without shows
        // a mail icon in the primary colour.
        if (invitation.invitee != null) {
            AvatarImage(invitation.invitee.avatarUrl, 32)
        } else {
            IssueUiUtils.IconImage(R.drawable.oc_mail, controller.primary)
        }
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column the space left between the avatar and the revoke
        // button, so a long login is cut to one line with an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(
                invitation.invitee?.login ?: Strings.tr("邮箱邀请"),
                color = controller.AppScaffold,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val permissions = ApiUtils.formatPermissions(invitation.permissions)
            // An expired invitation shows a fixed label in the error colour instead of its
            // creation time relative to now.
            val text = if (invitation.expired) Strings.tr("已过期") else IssueUiUtils.formatRelativeTime(invitation.createdAt)
            Text(
                Strings.trFormat("权限：{0} · {1}", permissions, text),
                color = if (invitation.expired) controller.error else controller.primary,
                fontSize = 12.sp
            )
        }
        // The click lambda is remembered per invitation, so the same instance is reused across
        // recompositions until the invitation changes.
        IssueUiUtils.ActionButton(
            Strings.tr("撤销"),
            destructive = true,
            onClick = remember(invitation) { { pendingRevoke.value = invitation } }
        )
    }
}

/**
 * The rows above as lazy items (the merged class' kinds): kind 0 the job log's empty message ([EmptyLogMessage]),
 * kind 1 an invitation's row (handed the list's item, [state] its revoke target).
 */
internal class InvitationRow(private val colors: ThemeColors, private val state: MutableState<*>, private val kind: Int) :
    (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = compiled.composed(composer, changed) {
        // Kind 1 casts item to Invitation; any other kind treats item as the LazyItemScope and
        // state as the issues-only flag.
        if (kind == 1) InvitationRow(item as Invitation, colors, state as MutableState<Invitation?>)
        else (item as LazyItemScope).EmptyLogMessage(colors, state as MutableState<Boolean>)
    }
}
