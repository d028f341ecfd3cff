package common

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.ImageSaveRequest
import app.ui3.IssueUiUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 1: writes the viewed image's bytes into the gallery (Pictures), then says where, or that it failed; the
 * saving flag goes down however it ends. In compiled form for the launcher.
 */
class SaveImageTask(
    private val context: Context,
    private val image: ImageSaveRequest,
    private val saving: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { save() }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun save() {
        try {
            val path = withContext(Dispatchers.IO) { runCatching { write() }.getOrNull() }
            IssueUiUtils.showToast(
                context,
                if (path != null) Strings.format("\u5df2\u4fdd\u5b58\u5230 {0}", path) else Strings.text("\u4fdd\u5b58\u5931\u8d25")
            )
        } finally {
            saving.value = false
        }
    }

    /** The gallery path the image was written to. */
    private fun write(): String {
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
