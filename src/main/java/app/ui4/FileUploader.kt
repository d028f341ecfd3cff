/*
 * Binds one upload's repository, branch, target path, files, commit message and overwrite choice
 * into a suspend function that runs uploadFiles and returns its UploadResult.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.GitUpload
import com.pelbevex.data.UploadItem
import com.pelbevex.data.UploadResult
import app.ui.ErrorToast

/** Uploads [files] through [GitUpload.run]. */
private class FileUploader(
    owner: String,
    private val repo: String,
    branch: String,
    private val message: String,
    private val files: List<UploadItem>,
    private val targetPath: String,
    private val overwrite: Boolean,
    private val context: Context,
    private val model: UploadTriageState,
) : suspend () -> UploadResult {
    private val owner = owner
    private val branch = branch

    /**
     * The arguments go out in uploadFiles' own order, which differs from the constructor's, since
     * targetPath comes before files and message.
     */
    override suspend operator fun invoke(): UploadResult = uploadFiles(owner, repo, branch, targetPath, files, message, overwrite, context, model)
}
