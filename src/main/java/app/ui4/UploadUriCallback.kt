/*
 * Receives a file picker result and starts an upload task in uploadScope.scope for destination.
 * Each picked Uri gets UploadSource.persistRead before the task launches. An empty list or a null
 * Uri launches nothing and calls loadingState.setBusy(false) instead.
 */
package app.ui4

import android.content.Context
import android.net.Uri
import com.pelbevex.data.UploadSource
import kotlinx.coroutines.launch
import app.nav.BackStackEntry as TaskScope
import app.ui4.FolderLoadTask as UploadFileTask
import app.ui4.UploadFileReader as UploadFilesTask
import app.ui4.UploadTriageState as UploadState

// mode 0 handles a picked list of files, mode 1 a single picked file
class UploadUriCallback private constructor(
    private val mode: Int,
    val loadingState: UploadState,
    val context: Context,
    val uploadScope: TaskScope,
    val destination: String,
) : (Any?) -> Unit {

    /**
     * The two public constructors differ only in argument order: context before uploadScope builds
     * the single-file mode 1, and uploadScope before context builds the list mode 0.
     */
    constructor(loadingState: UploadState, context: Context, uploadScope: TaskScope, destination: String) :
        this(1, loadingState, context, uploadScope, destination)

    constructor(loadingState: UploadState, uploadScope: TaskScope, context: Context, destination: String) :
        this(0, loadingState, context, uploadScope, destination)

    public override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val uris = input as List<Uri>
                if (uris.isNotEmpty()) {
                    for (uri in uris) {
                        UploadSource.persistRead(context, uri)
                    }
                    // One task receives the whole list rather than one task per Uri.
                    uploadScope.scope.launch(block = UploadFilesTask(loadingState, context, uris, destination))
                } else {
                    loadingState.setBusy(false)
                }
            }
            else -> {
                val uri = input as Uri?
                if (uri == null) {
                    loadingState.setBusy(false)
                } else {
                    UploadSource.persistRead(context, uri)
                    uploadScope.scope.launch(block = UploadFileTask(loadingState, context, uri, destination))
                }
            }
        }
    }
}
