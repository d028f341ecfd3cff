package app.ui4

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Notification
import i18n.Strings

/**
 * One notification row: the unread dot (or the selection mark while selecting), the subject's
 * icon, repository, title and a line with its kind, reason and time, and a done button. A tap
 * runs [onClick], a long press [onLongClick]; rows are dimmed while a batch runs.
 */
class NotificationCard(
    private val colors: ThemeColors,
    private val busy: Boolean,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val notification: Notification,
    private val unread: Boolean,
    private val selectionMode: Boolean,
    private val selected: Boolean,
    private val highlighted: Boolean,
    private val state: NotificationState,
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit,
    private val onMarkDone: () -> Unit,
    private val onIgnore: () -> Unit,
    private val onUndo: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        val background = when {
            selected -> colors.accentBackground
            highlighted -> colors.highlight
            else -> colors.surface
        }
        Row(
            Modifier.fillMaxWidth().background(background)
                .combinedClickable(enabled = !busy, onLongClick = onLongClick, onClick = onClick)
                .padding(start = 8.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(34.dp), contentAlignment = Alignment.Center) {
                if (selectionMode) {
                    showCheckmark(selected, currentComposer, 0)
                } else if (unread) {
                    Box(Modifier.size(8.dp).clip(CircleShape).background(colors.accent))
                }
            }
            IssueUiUtils.IconImage(iconForSubjectType(notification.subject.type), if (unread) colors.textPrimary else colors.muted, 16f)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    notification.repository.fullName, color = colors.muted, fontSize = 12.sp, maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    ui.RichText.annotate(notification.subject.title),
                    color = if (unread) colors.textPrimary else colors.textSecondary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = if (unread) FontWeight.Medium else null,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    listOf(labelForSubjectType(notification.subject.type), reasonLabel(notification.reason),
                        ui.Ui.relativeTime(notification.updatedAt)).filter { it.isNotEmpty() }.joinToString(" · "),
                    color = colors.muted,
                    fontSize = 12.sp,
                    maxLines = 1,
                )
            }
            if (!selectionMode) {
                Spacer(Modifier.width(8.dp))
                IssueUiUtils.TextButton(Strings.text("完成"), colors.accent) { if (!busy) onMarkDone() }
            }
        }
    }
}

/** The label of a notification [reason] from the filter lists, or the reason itself when they lack it. */
fun reasonLabel(reason: String): String =
    reasonFilters.firstOrNull { it.first == reason }?.second ?: manualFilters[reason] ?: reason
