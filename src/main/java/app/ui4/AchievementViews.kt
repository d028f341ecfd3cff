/*
 * Shows a user's achievements. AchievementBadge draws one badge in a list, and AchievementDialog
 * loads and shows the detail of a selected badge. The dialog remembers a SuspendTaskLambda keyed
 * on the username and slug, and hands it to runTask under a key built from the same two values. It
 * then reads the task's state and error while composing its text slot.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.SuspendTaskLambda
import app.dispatch.runTask
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import com.pelbevex.data.Achievement
import com.pelbevex.data.AchievementDetail
import com.pelbevex.data.Web

/** One badge of the achievements list ([AchievementListContent]): its picture over its name, and its count when above 1. */
@Composable
fun AchievementBadge(achievement: Achievement, modifier: Modifier) {
    val colors = LocalAppColors.current
    Column(modifier.width(96.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        AvatarImage.Avatar(achievement.imageUrl, 72.dp)
        Text(achievement.name, color = colors.textPrimary, fontSize = 12.sp, maxLines = 2, textAlign = TextAlign.Center)
        // A count of 1 adds nothing, so only a badge earned more than once gets a line under its
        // name, such as "x3" for a count of 3.
        if (achievement.count > 1) {
            Text("x${achievement.count}", color = colors.textSecondary, fontSize = 11.sp)
        }
    }
}

/**
 * The selected badge of [username]'s achievements: its description and the dates it was unlocked, loaded from the
 * achievement's page ([Web.achievementDetail]); closing it calls [onDismiss].
 */
@Composable
fun AchievementDialog(achievement: Achievement, username: String, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    // The block is rebuilt only when the username or slug changes, so recomposition reuses the
    // same lambda. The cast gives it the suspend (Boolean) -> AchievementDetail type that is
    // passed to runTask.
    @Suppress("UNCHECKED_CAST")
    val block = remember(username, achievement.slug) {
        SuspendTaskLambda(username, achievement, 5) as suspend (Boolean) -> AchievementDetail
    }
    // The key joins the username and the slug, so each user's badge gets its own task.
    val detail = runTask("achievement/$username/${achievement.slug}", block)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(Strings.get("关闭"), color = colors.accent) } },
        title = { Text(achievement.name) },
        text = {
            val value = detail.state.value
            val error = detail.error()
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // A loaded value is shown before any error, and with neither a spinner stays up
                // while the task runs.
                when {
                    value != null -> {
                        Text(value.description, color = colors.textPrimary, fontSize = 14.sp)
                        for (line in value.history) {
                            Text(line, color = colors.textSecondary, fontSize = 12.sp)
                        }
                    }
                    error != null -> Text(error, color = colors.textSecondary, fontSize = 13.sp)
                    else -> CircularProgressIndicator()
                }
            }
        },
    )
}
