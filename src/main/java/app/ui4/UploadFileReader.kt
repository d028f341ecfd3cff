/*
 * Reads the picked files as a coroutine body, then hides the triage view. On success it adds the
 * files as group entries under the destination; on failure it shows a localized read error.
 */
package app.ui4

import android.content.Context
import android.net.Uri
import com.pelbevex.data.UploadSource
import app.i18n.localized
import kotlinx.coroutines.CoroutineScope

internal class UploadFileReader(
    private val viewModel: UploadTriageState,
    private val context: Context,
    private val files: List<Uri>,
    private val destination: String
) : suspend (CoroutineScope) -> Unit {
    /** The picked-files callback launches this reader as its coroutine (UploadUriCallback). */
    override suspend fun invoke(scope: CoroutineScope) = read()

    suspend fun read() {
        // runCatching turns any read failure into a result, so the view is hidden on both paths.
        // If the error message is null or blank, a fixed fallback text is shown instead.
        val result = runCatching { UploadSource.readFiles(context, files) }
        viewModel.setVisible(false)
        result
            .onSuccess { uploadFiles -> addGroupEntries(viewModel, context, destination, uploadFiles) }
            .onFailure { error ->
                viewModel.errorMessage.value = localized("读取所选文件失败：") +
                    (error.message?.takeIf { it.isNotBlank() } ?: localized("无法读取该文件"))
            }
    }
}
