/*
 * Loads one repository file at a given ref and turns it into a FileState. fetchFile routes by
 * kind. Kinds in the FileKinds sets return a loading or binary state, or fetch server-rendered
 * HTML. Every other kind is downloaded raw, checked for binary content, then highlighted on
 * Dispatchers.Default with the shared SyntaxColors store.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import app.ui.ErrorToast
import com.pelbevex.data.GitHub
import app.navigation.HighlightTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui3.SyntaxColors

class FileFetcher(
    private val owner: String,
    private val repo: String,
    private val path: String,
    private val ref: String,
    private val store: SyntaxColors
) {
    /**
     * The order of the checks decides overlaps: a kind listed in noFetch and also in binary or
     * htmlRendered returns LoadingFileState.
     */
    suspend fun fetchFile(kind: String, flag: Boolean): FileState {
        if (FileKinds.noFetch.contains(kind)) {
            return LoadingFileState
        }
        if (FileKinds.binary.contains(kind)) {
            return BinaryFileState
        }
        if (FileKinds.htmlRendered.contains(kind)) {
            val html = GitHub.fileHtml(owner, repo, path, ref, flag)
            return GitHubFileState(html)
        }
        val raw = GitHub.fileRaw(owner, repo, path, ref, flag)
        // A NUL character near the start marks the file as binary
        if (raw.take(8000).contains('\u0000')) {
            return BinaryFileState
        }
        val result = withContext(Dispatchers.Default, HighlightTask(raw, path, store, null))
        return TextFileState(raw, result)
    }

    suspend fun fetchHighlighted(enabled: MutableState<Boolean>, flag: Boolean): Pair<String, Any?>? {
        // No network call happens when highlighting is switched off.
        if (!enabled.value) {
            return null
        }
        val raw = GitHub.fileRaw(owner, repo, path, ref, flag)
        val result = withContext(Dispatchers.Default, ErrorToast(raw, store, null, 17))
        return Pair(raw, result)
    }
}
