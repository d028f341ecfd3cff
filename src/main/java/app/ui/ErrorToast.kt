package app.ui

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import app.ui3.ImageSaveRequest
import app.ui4.SearchFilterState
import app.ui4.UploadTriageState
import com.pelbevex.data.GistDraftFile
import com.pelbevex.data.GitUpload
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks of several screens merged into one class, told apart by [kind]:
 * - 15, the upload screen's effect after each triage of the picked files ([first] the
 *   UploadTriageState, [second] the commit message state): while the message is blank and some
 *   picked file will be uploaded, the message is set to the default upload message, so the
 *   upload can be submitted without typing one.
 * - 8, the image viewer's save (app.ui3.saveWithToast, on the IO dispatcher; [first] the context, [second] the
 *   ImageSaveRequest): writes the image's bytes into the gallery (Pictures) and returns where, or null if it failed.
 * - 19, the gist editor's effect once its files are loaded ([first] the editor's SearchFilterState, [second] the
 *   loaded draft files): the first time, they become the editor's files and the form shows.
 */
class ErrorToast(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The form FileFetcher.fetchHighlighted builds (kind 17, with the raw text, the syntax colours and a null
     * continuation), and kind 18 fetchGist's (ReadmeFetchEffect.kt: the gist and the syntax colours). No screen calls
     * fetchHighlighted or fetchGist: the file viewer highlights through HighlightTask, the gist page draws its files.
     */
    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int) : this(first, second, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            8 -> return runCatching { saveImage(first as Context, second as ImageSaveRequest) }.getOrNull()
            15 -> {
                val triage = first as UploadTriageState
                @Suppress("UNCHECKED_CAST")
                val message = second as MutableState<String>
                if (message.value.isBlank() && triage.usableUploads().isNotEmpty()) {
                    message.value = GitUpload.commitMessage(message.value)
                }
            }
            19 -> {
                val editor = first as SearchFilterState
                if (editor.ready.value != true) {
                    @Suppress("UNCHECKED_CAST")
                    editor.files.addAll(second as List<GistDraftFile>)
                    editor.ready.value = true
                }
            }
        }
        return Unit
    }

    /** The gallery path [image] was written to. */
    private fun saveImage(context: Context, image: ImageSaveRequest): String {
        val folder = Environment.DIRECTORY_PICTURES + "/PelbeVex"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, image.name)
            put(MediaStore.MediaColumns.MIME_TYPE, image.mime ?: "image/*")
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: error("insert")
        resolver.openOutputStream(uri)?.use { it.write(image.bytes) } ?: error("open")
        return folder + "/" + image.name
    }
}
