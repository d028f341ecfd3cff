/*
 * Draws one notification as a full-width row whose colours, weights and contents follow the read
 * state, select mode, density and disabled flag passed in. Invoking it builds, left to right, a
 * leading slot, a subject-type icon, a weighted text column and, outside select mode, an overflow
 * menu wired to the action callbacks. The shared NotificationState is only read here: its mutedIds
 * add a bell-slash icon and its ignored set adds a resubscribe entry to the menu. Compact density
 * drops the repository line and moves the number and relative time into the bottom line.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.Notification
import app.i18n.tr
import app.theme.ThemeColors
import app.ui3.Avatar
import app.ui3.DescriptionText
import app.ui3.MenuAction
import app.ui3.Pill as ReasonTag
import app.ui4.reasonFilters as reasonOptions
import app.ui4.manualFilters as reasonLabels
import app.ui4.MENTION_REASONS as highlightedReasons
import app.ui3.IssueUiUtils.TintedIcon
import app.ui3.IssueUiUtils.formatRelativeTime as relativeTime
import app.ui.components.OverflowMenu as showOptionList

/** One row of the notification list, shown as the content of a swipe-to-dismiss box. */
class NotificationItem(
    private val theme: ThemeColors,
    private val disabled: Boolean,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val model: Notification,
    private val unread: Boolean,
    private val inSelectMode: Boolean,
    private val checked: Boolean,
    private val compactDensity: Boolean,
    private val state: NotificationState,
    private val onMarkRead: () -> Unit,
    private val onDone: () -> Unit,
    private val onUnsub: () -> Unit,
    private val onIgnore: () -> Unit,
    private val onOpenSubscription: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Background and click handling come before padding, so the whole row, padding included,
        // is tappable, and when disabled is true both tap and long press are switched off.
        Row(
            Modifier.fillMaxWidth()
                .background(theme.background)
                .combinedClickable(enabled = !disabled, onLongClick = onLongClick, onClick = onClick)
                .padding(start = 8.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
        ) {
            // Leading slot: selection mark in select mode, otherwise the unread dot
            Box(Modifier.width(34.dp).height(20.dp), contentAlignment = Alignment.Center) {
                // Select mode takes precedence, so an unread row being selected shows the mark,
                // not the dot.
                if (inSelectMode) {
                    SelectionMark(checked)
                } else if (unread) {
                    // The dot has no text, so the semantics description is what screen readers
                    // announce for the unread state.
                    Box(
                        Modifier.size(8.dp)
                            .background(theme.accent, CircleShape)
                            .semantics { contentDescription = "未读" }
                    )
                }
            }
            val icon = iconForSubjectType(model.subject.type)
            // Unread rows use the main text colour for icon and title, read rows the muted colour.
            val tint = if (unread) theme.text else theme.muted
            TintedIcon(icon, tint, 16.dp, Modifier.padding(top = 2.dp))
            Spacer(Modifier.width(10.dp))
            // Weight 1 gives the column all width left after the fixed leading slot, icon and
            // spacer, so the menu at the end keeps its own size.
            Column(Modifier.weight(1f)) {
                if (!compactDensity) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Avatar(model.repository.owner.avatarUrl, 16.dp)
                        Spacer(Modifier.width(6.dp))
                        // The weighted repository name ellipsizes on one line and pushes the
                        // relative time to the right edge.
                        Text(
                            model.repository.fullName,
                            Modifier.weight(1f),
                            color = theme.muted,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(relativeTime(model.updatedAt), color = theme.muted, fontSize = 12.sp)
                    }
                }
                // Besides colour, unread is shown by weight W500 against W300, with the title
                // capped at two lines.
                DescriptionText(
                    model.subject.title,
                    color = if (unread) theme.text else theme.muted,
                    fontSize = 14.sp,
                    fontWeight = if (unread) FontWeight.W500 else FontWeight.W300,
                    maxLines = 2,
                    lineHeight = 20.sp
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Issue or pull number from the end of the subject URL
                    val number = Regex("/+\\d+$").find(model.subject.url ?: "")
                        ?.value?.trimStart('/')?.toIntOrNull()
                    // The number is shown only in compact mode: a subject URL ending in
                    // "/issues/42" matches "/42", trims to 42 and gives the type label plus "
                    // #42"; a null URL becomes an empty string, finds no match and leaves the
                    // plain label.
                    val typeLabel = if (compactDensity) {
                        labelForSubjectType(model.subject.type) + (number?.let { " #$it" } ?: "")
                    } else {
                        labelForSubjectType(model.subject.type)
                    }
                    Text(
                        typeLabel,
                        color = theme.muted,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(6.dp))
                    val reason = model.reason
                    // The label is looked up first in the reasonOptions pairs, then in the
                    // reasonLabels map, and finally falls back to the raw reason string, so an
                    // unknown reason still shows as its raw value.
                    val reasonLabel = reasonOptions.firstOrNull { it.first == reason }?.second
                        ?: reasonLabels[reason]
                        ?: reason
                    // Reasons found in highlightedReasons are tinted with the accent colour, all
                    // others muted.
                    ReasonTag(reasonLabel, if (model.reason in highlightedReasons) theme.accent else theme.muted)
                    if (compactDensity) {
                        Spacer(Modifier.width(6.dp))
                        // In compact mode the relative time lives here, since the repository row
                        // holding it is not drawn.
                        Text(relativeTime(model.updatedAt), color = theme.muted, fontSize = 12.sp)
                    }
                    // A small bell-slash icon marks notifications whose id is in the state's muted
                    // set.
                    if (model.id in state.mutedIds) {
                        Spacer(Modifier.width(6.dp))
                        TintedIcon(R.drawable.oc_bell_slash, theme.muted, 12.dp)
                    }
                }
            }
            // Long-press menu, hidden during batch selection
            if (!inSelectMode && !disabled) {
                // The menu keeps this order: read toggle, done, unsubscribe, ignore, then
                // resubscribe for ignored threads only.
                val actions = buildList {
                    // Only the label follows the unread flag; both labels run the same onMarkRead
                    // callback.
                    add(MenuAction(tr(if (unread) "标为已读" else "标为未读"), false, onMarkRead))
                    add(MenuAction(tr("完成"), false, onDone))
                    add(MenuAction(tr("取消订阅此线程"), false, onUnsub))
                    add(MenuAction(tr("忽略此线程"), true, onIgnore))
                    if (model.id in state.ignored) add(MenuAction(tr("恢复订阅"), false, onOpenSubscription))
                }
                // showOptionList receives the built actions and the muted tint.
                showOptionList(actions, theme.muted)
            }
        }
    }
}
