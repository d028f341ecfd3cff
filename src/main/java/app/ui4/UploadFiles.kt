package app.ui4

import android.content.Context
import app.background.DispatchLambda
import com.pelbevex.data.ApiException
import com.pelbevex.data.GitUpload
import com.pelbevex.data.UploadItem
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.UploadResult
import com.pelbevex.data.UploadSource

/**
 * The upload screen's upload (uploadCoroutine): commits [files] (the usable picked UploadItems) to
 * [branch] through [GitUpload.run], on [base], as a new branch when [newBranch]. The files are read
 * from their picked Uris; the progress goes to [state] (DispatchLambda kind 18), and the commit's
 * sha is kept on [state] as soon as the commit exists, so a failed or cancelled branch update can
 * still name it.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun uploadFiles(
    owner: String,
    name: String,
    branch: String,
    base: String,
    files: List<*>,
    message: String,
    newBranch: Boolean,
    context: Context,
    state: UploadTriageState,
): UploadResult = GitUpload.run(
    owner, name, branch, message, files.filterIsInstance<UploadItem>(), base, newBranch,
    { item -> UploadSource.open(context, item.uri) ?: throw ApiException(-1, GitUpload.UNREADABLE) },
    DispatchLambda(18, state) as (UploadProgress) -> Unit,
    { sha -> state.commitSha.value = sha },
)
