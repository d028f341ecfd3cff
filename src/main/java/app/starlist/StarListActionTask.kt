/*
 * Runs one of three actions chosen by kind, casting the untyped first to fourth arguments to what
 * that action expects. Kind 0 launches a StarListSyncTask and a SuggestionGestureTask, kind 1
 * opens a share chooser for an image URI and then sets a flag, and any other kind resets a
 * PagingState from an optional star list.
 */
package app.starlist

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.i18n.Strings
import app.ui.components.StuckNotificationsPager
import app.ui.screens.SuggestionDraft
import app.ui.screens.SuggestionGestureTask
import app.ui4.PagingState
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StarListActionTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        // A kind paired with the wrong arguments fails with a cast exception here at run time, not
        // when the task is built.
        when (kind) {
            0 -> {
                val repository = second as r3.y_2
                val store = third as GestureState
                val draft = fourth as SuggestionDraft
                // Both launches run concurrently in the scope; the sync task with kind 0 goes
                // straight to PointerInputs.handle.
                scope.launch { StarListSyncTask(repository, store, 0).run(this) }
                scope.launch(block = SuggestionGestureTask(repository, draft, 28))
            }

            1 -> {
                val extras = first as String?
                val exportedUri = second as Uri
                val context = third as Context
                // A null first argument falls back to any image type.
                val mimeType = extras ?: "image/*"
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType(mimeType)
                    .putExtra(Intent.EXTRA_STREAM, exportedUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Putting the URI in the clip data as well lets the read-permission flag reach the
                // app that receives the share.
                shareIntent.clipData = ClipData.newRawUri("image", exportedUri)
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an
                // activity.
                context.startActivity(
                    Intent.createChooser(shareIntent, Strings.resolve("分享图片")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
                (fourth as Ref.BooleanRef).element = true
            }

            else -> {
                val pagingState = second as PagingState
                val starList = first as GitHubStarList?
                if (starList == null) {
                    // With no star list, both the key and the pager are cleared to null.
                    pagingState.reset(null, null)
                } else {
                    // The star list id becomes the paging key, and the pager gets the account, the
                    // list and the string state.
                    pagingState.reset(
                        starList.id,
                        StuckNotificationsPager(
                            third as StarListAccount,
                            starList,
                            fourth as androidx.compose.runtime.MutableState<String>,
                            21,
                        ),
                    )
                }
            }
        }
    }
}
