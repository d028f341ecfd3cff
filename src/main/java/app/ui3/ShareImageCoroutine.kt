/*
 * Shares a fetched image's bytes under a name built from the owner, repo and file name, logging
 * and showing a toast on failure. Whatever the outcome, it clears the sharing flag.
 */
package app.ui3

import android.content.Context

import androidx.compose.runtime.MutableState
import app.i18n.Strings
import com.pelbevex.data.AppLog
import com.pelbevex.data.ImageFetch
import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException
import app.ui3.IssueUiUtils.showToast

class ShareImageCoroutine(private val context: Context, private val result: ImageFetch.Result, private val fileName: String, private val owner: String, private val repo: String, private val sharing: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            shareImage(context, result.bytes, fileName, shareFileName(owner, repo, fileName))
        } catch (ce: CancellationException) {
            // Rethrows cancellation so that a cancelled share is not logged or shown to the user
            // as a failure.
            throw ce
        } catch (e: Exception) {
            AppLog.warn("image", Strings.localize("分享图片失败"), e)
            showToast(context, Strings.localize("分享失败"))
        } finally {
            // Runs on success, failure and cancellation alike, so the sharing flag is always
            // cleared.
            sharing.value = false
        }
    }
}
