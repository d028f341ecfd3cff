/*
 * Runs one membership toggle for a star list and reconciles the shared per-list maps with the
 * result. On success, the count and checked flag for listKey are derived from the returned flag.
 * On any failure, including cancellation, both maps go back to delta and previousFlag, and only
 * non-cancellation failures raise a toast. The pendingMap entry is removed on every outcome.
 */
package app.ui4

import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils.showToast
import java.util.concurrent.CancellationException

class ToggleStarListJob(
    private val toggleAction: suspend (String) -> Boolean,
    private val listKey: String,
    private val countsMap: MutableMap<String, Int>,
    private val delta: Int,
    private val previousFlag: Boolean,
    private val checkedMap: MutableMap<String, Boolean>,
    private val context: Context,
    private val pendingMap: MutableMap<String, Boolean>,
) {
    suspend fun run() {
        try {
            val newFlag = toggleAction(listKey)
            // Off gives -1 only if it was on before, and on gives +1 only if it was off before. For example, delta 3
            // with previousFlag true and result false gives 2.
            val statusDelta = if (newFlag) {
                if (previousFlag) 0 else 1
            } else {
                if (previousFlag) -1 else 0
            }
            // coerceAtLeast(0) keeps the count non-negative: delta 0 with previousFlag true and
            // result false gives -1, which is stored as 0.
            countsMap[listKey] = (delta + statusDelta).coerceAtLeast(0)
            checkedMap[listKey] = newFlag
        } catch (e: CancellationException) {
            // The maps are restored before rethrowing, so a cancelled toggle leaves them as they
            // were.
            countsMap[listKey] = delta
            checkedMap[listKey] = previousFlag
            throw e
        } catch (e: Throwable) {
            countsMap[listKey] = delta
            checkedMap[listKey] = previousFlag
            // Any Throwable ends here and is shown as a toast with its message, or with generic
            // failure text when the message is null.
            showToast(context, e.message ?: Strings.text("操作失败"))
        } finally {
            pendingMap.remove(listKey)
        }
    }
}
