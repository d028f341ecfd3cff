package app.ui4

import android.content.Context
import android.net.Uri
import com.pelbevex.data.UploadSource
import app.i18n.localized

private class UploadFileReader(
    private val viewModel: UploadTriageState,
    private val context: Context,
    private val files: List<Uri>,
    private val destination: String
) {
    suspend fun read() {
        val result = runCatching { UploadSource.readFiles(context, files) }
        // Cleared before branching, so the loading flag drops on both success and failure;
        // runCatching already captured any exception from readFiles.
        viewModel.uploadLoading = false
        result
            .onSuccess { uploadFiles -> viewModel.addGroupEntries(context, destination, uploadFiles) }
            .onFailure { error ->
                viewModel.selectedRepo.value = localized("读取所选文件失败：") +
                    (error.message?.takeIf { it.isNotBlank() } ?: localized("无法读取该文件"))
            }
    }
}
