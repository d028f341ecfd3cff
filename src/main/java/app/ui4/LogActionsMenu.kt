/*
 * Builds the action row for a log view: a filter icon button whose icon and tint follow
 * filterState, followed by an overflow menu of four MenuActions. Each click handler is read with
 * O(). It is replaced by a new handler passed to m0 when O() returns the sentinel g2.m_2.a or when
 * a value it captures has changed. On the content path, O() is called five times in a fixed order.
 * Labels are recomputed on each call, so they follow filterState, timestampLabelState and
 * Session.codeWrap.
 */
package app.ui4

import android.content.Context
import app.nav.TaskRunner
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.CallbackAction2
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.MenuAction
import app.ui3.ResetActionLambda
import com.pelbevex.R
import com.pelbevex.data.Session
import g2.*

class LogActionsMenu(
    val filterState: androidx.compose.runtime.MutableState<Boolean>,
    val theme: ThemeColors,
    val timestampLabelState: androidx.compose.runtime.MutableState<Boolean>,
    val logRepository: TaskRunner<*>,
    val context: Context,
    val logContent: String,
    val logUrl: String,
    val logId: Long,
) : (i1.z1_2, g2.i0_2, Int) -> Any {
    // The suppression covers the casts of stored handlers to () -> Unit, whose Unit return type
    // cannot be checked at run time.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        receiver: i1.z1_2,
        composer: g2.i0_2,
        flags: Int,
    ): Any {
        val composerValue = composer; var flagsValue = flags
        // This is the same test used in ListItemRenderer: it is false only when bit 4 is set and
        // bit 0 is clear, as with flags 16.
        if (composerValue.R(flagsValue and 1, flagsValue and 17 != 16)) {
            // The icon switches to oc_filter_remove while filtering is on, and the button's tint
            // below follows the same value.
            val icon = if (filterState.value) R.drawable.oc_filter_remove else R.drawable.oc_filter
            // Remembered click handlers are rebuilt only when the values they capture change.
            val filterChanged = composerValue.f(filterState)
            var filterToggle = composerValue.O()
            if (filterChanged || filterToggle === g2.m_2.a) {
                // StateToggleAction gets 20 here and 21 for the timestamp toggle below.
                filterToggle = StateToggleAction(filterState, 20)
                composerValue.m0(filterToggle)
            }
            val filterEnabled = filterState.value
            IssueUiUtils.IconActionButton(
                icon,
                filterToggle as () -> Unit,
                if (filterEnabled) theme.activeIconTint else theme.iconTint,
                false,
                null,
                composerValue,
                0,
                24,
            )

            val timestampLabel = Strings.localize(if (timestampLabelState.value) "隐藏时间戳" else "显示时间戳")
            val timestampChanged = composerValue.f(timestampLabelState)
            var timestampToggle = composerValue.O()
            if (timestampChanged || timestampToggle === g2.m_2.a) {
                timestampToggle = StateToggleAction(timestampLabelState, 21)
                composerValue.m0(timestampToggle)
            }
            val timestampAction = MenuAction(timestampLabel, false, timestampToggle as () -> Unit)

            val wrapLabel = Strings.localize(if (Session.codeWrap) "关闭自动换行" else "自动换行")
            var wrapToggle = composerValue.O()
            // This handler captures nothing from the class, so there is no change check. It is
            // built only when O() returns the sentinel.
            if (wrapToggle === g2.m_2.a) {
                wrapToggle = ResetActionLambda(13)
                composerValue.m0(wrapToggle)
            }
            val wrapAction = MenuAction(wrapLabel, false, wrapToggle as () -> Unit)

            val copyLabel = Strings.localize("复制全部日志")
            // Boolean or does not short-circuit, so both checks run every time, in the same order,
            // whatever the first one returns.
            val copyChanged = composerValue.h(logRepository) or composerValue.h(context)
            var copyCallback = composerValue.O()
            if (copyChanged || copyCallback === g2.m_2.a) {
                copyCallback = CallbackAction2(16, logRepository, context)
                composerValue.m0(copyCallback)
            }
            val copyAction = MenuAction(copyLabel, false, copyCallback as () -> Unit)

            val openLabel = Strings.localize("在浏览器打开")
            // There is one check per value captured by OpenJobUrlAction, so a new logId alone is
            // enough to rebuild the handler.
            val openChanged = composerValue.h(context) or composerValue.f(logContent) or
                composerValue.f(logUrl) or composerValue.e(logId)
            var openCallback = composerValue.O()
            if (openChanged || openCallback === g2.m_2.a) {
                val openJobUrlAction = OpenJobUrlAction(
                    context,
                    logContent,
                    logUrl,
                    logId,
                )
                composerValue.m0(openJobUrlAction)
                openCallback = openJobUrlAction
            }
            // The menu order is timestamp, wrap, copy, open. The filter toggle is a separate
            // button and is not in this list.
            val actions = a.a_2.O(
                arrayOf(
                    timestampAction,
                    wrapAction,
                    copyAction,
                    MenuAction(openLabel, false, openCallback as () -> Unit),
                ),
            )
            FormControls.showOverflowMenu(
                actions,
                0L,
                composerValue,
                0,
                2,
            )
        } else {
            // On this path no labels or handlers are built, and neither O() nor m0 is called.
            composerValue.U()
        }
        return Unit
    }
}
