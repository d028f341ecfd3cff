package app.ui4

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.WriteTarget
import com.pelbevex.nav.Loader
import compiled.composed

/**
 * The upload screen's body (UploadScreen's sheet content, given the sheet's padding): the spinner
 * while the write target [targetTask] loads, its error with a retry when the load failed without a
 * target, else the upload list (ScreenListContent: the form, one row per picked file, the footer).
 */
class ComposableLambda2(
    private val targetTask: Loader<WriteTarget>,
    private val write: WriteTarget?,
    private val owner: String,
    private val name: String,
    private val empty: Boolean,
    private val colors: ThemeColors,
    private val triage: UploadTriageState,
    private val pickFiles: ManagedActivityResultLauncher<*, *>,
    private val context: Context,
    private val pickFolder: ManagedActivityResultLauncher<*, *>,
    private val message: MutableState<String>,
    private val body: MutableState<String>,
    private val branching: Boolean,
    private val branch: MutableState<String>,
    private val defaultBranch: String,
    private val conflict: Boolean,
    private val targetBranch: String,
    private val remoteRef: MutableState<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composed(composer, changed) {
        val error = targetTask.error()
        when {
            write != null -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = padding,
                content = ScreenListContent(
                    context, write, pickFolder, pickFiles, branch, remoteRef, message, body, owner, name,
                    targetBranch, defaultBranch, triage, colors, branching, empty, conflict,
                ),
            )
            error != null -> IssueUiUtils.ErrorStateView(error, Modifier.padding(padding).fillMaxSize(), onRetry = { targetTask.refresh(true) })
            else -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding).fillMaxSize())
        }
    }
}
