/*
 * Draws a loaded gist as one vertically scrolling column. The description comes first if it is not
 * blank, then one tinted block for each GistFile in files, with the file's name above its content
 * in the app's code style. All colours come from the passed ThemeColors.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.TaskRunner
import app.theme.AppTheme
import app.theme.ThemeColors
import com.pelbevex.data.Gist
import com.pelbevex.data.GistFile

/** A loaded gist's body (WorkflowLambda's gistPageContent): its description and its [files], each name over its text. */
object GistContent {
    @Composable
    fun Content(
        context: Context, gist: Gist, contentState: MutableState<Any>, dialogState: MutableState<Any>, text: String,
        files: List<*>, runner: TaskRunner<*>, colors: ThemeColors, enabled: Boolean,
    ) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // A null or blank description draws nothing, so the first file block starts at the
            // top.
            gist.description?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.padding(16.dp), color = colors.textPrimary, fontSize = 15.sp) }
            // Iterates the passed files rather than gist.files, so the caller's list sets which
            // files appear and in what order; entries of other types are skipped.
            for (file in files.filterIsInstance<GistFile>()) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).background(colors.surfaceVariant)) {
                    Text(file.filename, Modifier.padding(10.dp), color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    // The content scrolls sideways on its own state, so long code lines are not
                    // wrapped to the screen width. A null content draws an empty block.
                    Text(
                        file.content.orEmpty(), Modifier.horizontalScroll(rememberScrollState()).padding(10.dp),
                        style = AppTheme.codeStyle.copy(color = colors.textPrimary, fontSize = 13.sp),
                    )
                }
            }
        }
    }
}
