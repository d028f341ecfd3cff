package views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorScanPhase
import compiled.composed

/** The contributor list's search status in the compiled form a restart calls. */
object ContributorPanel {
    /**
     * How many contributors match the query and the scan through the remaining pages ([ContributorListState.scanPhase]),
     * as the contributor list's search status (app.ui4.ContributorSearchStatus) shows them, in compiled form as its
     * restart (app.ui.screens.ComposeLambda kind 23) calls it: [matched] matches, a spinner and 停止 ([onStop],
     * ContributorPagerAction kind 2) while the scan runs, 继续 ([onResume], kind 1) once it stopped or failed.
     */
    @JvmStatic
    fun box(state: ContributorListState, matched: Int, onStop: Function0<*>, onResume: Function0<*>, composer: Composer, changed: Int) =
        composed(composer, changed) {
            val colors = LocalAppColors.current
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(Strings.format("{0} 位匹配", matched), Modifier.weight(1f), color = colors.secondaryText, fontSize = 12.sp)
                when (state.scanPhase) {
                    ContributorScanPhase.Scanning -> {
                        IssueUiUtils.LoadingIndicator()
                        TextButton(onClick = { onStop.invoke() }) { Text(Strings.localized("停止")) }
                    }
                    ContributorScanPhase.Stopped, ContributorScanPhase.Failed ->
                        TextButton(onClick = { onResume.invoke() }) { Text(Strings.localized("继续")) }
                    else -> {}
                }
            }
        }
}
