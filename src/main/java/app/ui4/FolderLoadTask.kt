package app.ui4

import android.content.Context
import android.net.Uri
import app.i18n.Strings
import com.pelbevex.data.UploadSource
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the files of a picked folder and adds them, recording an error
 * message when reading fails.
 */
internal class FolderLoadTask(
    private val viewModel: UploadTriageState,
    private val context: Context,
    private val uri: Uri,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    /** The picked-folder callback launches this task as its coroutine (UploadUriCallback). */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val outcome = runCatching { UploadSource.readFolder(context, uri) }
        // The picker is hidden whether the read succeeded or failed, before either branch runs.
        viewModel.setVisible(false)
        if (outcome.isSuccess) {
            addGroupEntries(viewModel, context, path, outcome.getOrThrow())
        } else {
            // A blank or missing exception message falls back to the generic localized text, so
            // the prefix never stands alone.
            viewModel.errorMessage.value =
                Strings.localize("读取文件夹失败：") +
                    (outcome.exceptionOrNull()?.message?.takeUnless { it.isBlank() }
                        ?: Strings.localize("无法读取该文件"))
        }
    }
}
