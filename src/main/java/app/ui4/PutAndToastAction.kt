/*
 * Stores count and enabled under key in results, removes key from pending, and then shows p1 as a
 * toast.
 */
package app.ui4

import android.content.Context
import app.ui3.IssueUiUtils

class PutAndToastAction(
    val results: androidx.compose.runtime.snapshots.SnapshotStateMap<String, Pair<Int, Boolean>>,
    val key: String,
    val count: Int,
    val enabled: Boolean,
    val pending: androidx.compose.runtime.snapshots.SnapshotStateMap<String, *>,
    val appContext: Context,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Put replaces any earlier pair stored for the same key.
        results.put(key, Pair(count, enabled))
        pending.remove(key)
        IssueUiUtils.showToast(appContext, p1)
    }
}
