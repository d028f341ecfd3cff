package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.i18n.tr
import app.theme.LocalAppColors
import app.theme.ThemeColors
import com.pelbevex.R

/**
 * The icon and tint of a check run by its [status] and, once completed, its [conclusion]:
 * passed, failed, skipped or cancelled, or still running or queued.
 */
@Composable
fun checkStatusIcon(status: String?, conclusion: String?): Pair<Int, Color> = statusIcon(status, conclusion, LocalAppColors.current)

/**
 * The icon and tint of a workflow job or of one of its steps (the same [status] and [conclusion] words as a check
 * run), in compiled form as the job rows call it: the palette is read through [composer].
 */
@OptIn(InternalComposeApi::class)
fun jobStatusVisual(status: String?, conclusion: String?, composer: Composer): Pair<Int, Color> =
    statusIcon(status, conclusion, composer.consume(LocalAppColors))

private fun statusIcon(status: String?, conclusion: String?, palette: ThemeColors): Pair<Int, Color> {
    return when (status) {
        "completed" -> when (conclusion) {
            "success" -> R.drawable.oc_check_circle_fill to palette.success
            "failure", "timed_out", "startup_failure" -> R.drawable.oc_x_circle_fill to palette.danger
            "action_required" -> R.drawable.oc_alert to palette.attention
            "cancelled" -> R.drawable.oc_stop to palette.textSecondary
            else -> R.drawable.oc_skip to palette.textSecondary
        }
        "in_progress" -> R.drawable.oc_dot_fill to palette.attention
        else -> R.drawable.oc_clock to palette.attention
    }
}

/** The state of a check run in words, by the same [status] and [conclusion]; blank for a conclusion it does not name. */
fun checkStatusLabel(status: String?, conclusion: String?): String = when (status) {
    "completed" -> when (conclusion) {
        "success" -> tr("成功")
        "failure", "startup_failure" -> tr("失败")
        "timed_out" -> tr("超时")
        "action_required" -> tr("需要操作")
        "cancelled" -> tr("已取消")
        "skipped" -> tr("已跳过")
        "neutral" -> tr("中立")
        else -> ""
    }
    "in_progress" -> tr("进行中")
    else -> tr("排队中")
}

/** What started a workflow run, in words, by its [event]; an event it does not name shows as it is. */
fun runEventLabel(event: String): String = when (event) {
    "push" -> tr("推送")
    "pull_request", "pull_request_target" -> tr("拉取请求")
    "workflow_dispatch" -> tr("手动")
    "schedule" -> tr("定时")
    "release" -> tr("发布")
    else -> event
}
