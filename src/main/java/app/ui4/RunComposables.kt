package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.LocalNavController
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Run
import compiled.composed

/** The workflow run rows of the activity lists (ActivityItemRenderer kind 0). */
object RunComposables {
    /**
     * One run of [owner]/[repo]: its title, number, state, branch, event and time; a tap opens the run
     * (RunReportAction kind 0).
     */
    @JvmStatic
    fun RunItem(owner: String, repo: String, run: Run, composer: Composer) = row(owner, repo, run, composer, 0)

    /** [RunItem] with the changed flags its restart (app.ui.screens.ComposeLambda kind 21) hands on. */
    @JvmStatic
    fun row(owner: String, repo: String, run: Run, composer: Composer, changed: Int) = composed(composer, changed) {
        val navigator = LocalNavController.current
        val colors = LocalAppColors.current
        val onClick = remember(navigator, owner, repo, run) { RunReportAction(navigator, owner, repo, run, 0) }
        Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text("${run.displayTitle ?: run.name ?: ""} #${run.runNumber}", color = colors.textPrimary, fontSize = 14.sp, maxLines = 2)
            Text(
                listOfNotNull(run.conclusion ?: run.status, run.headBranch, run.event, IssueUiUtils.relativeTime(run.createdAt))
                    .joinToString(" · "),
                color = colors.textSecondary, fontSize = 12.sp,
            )
        }
    }
}
