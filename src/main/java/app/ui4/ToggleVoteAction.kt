/*
 * Starts a vote toggle by updating the local state before the API call. stateMap marks a key as in
 * flight, and pendingMap holds the count and voted flag shown while the call runs. The confirm
 * callback, ActionCallback kind 2, stores the returned pair in pendingMap and removes the
 * in-flight mark.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.launchApiCall
import app.nav.Api2

class ToggleVoteAction(
    private val key: String,
    private val position: Int,
    private val wasChecked: Boolean,
    private val stateMap: SnapshotStateMap<String, Boolean>,
    private val pendingMap: SnapshotStateMap<String, Pair<Int, Boolean>>,
    private val scheduler: Api2,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // A key marked true means a call is already running, so repeated taps do nothing until the
        // mark is removed.
        val isCurrentlyVoted = stateMap.get(this.key) == true
        if (!isCurrentlyVoted) {
            val nextVoted = !this.wasChecked
            // e.g. position 3 with wasChecked true gives voted false and a count of 2; position 0
            // with the same flag gives -1, which is clamped to 0.
            val nextDelta = (if (nextVoted) 1 else -1) + this.position
            val nextCount = if (nextDelta < 0) 0 else nextDelta
            val pendingTuple = Pair(nextCount, nextVoted)
            this.pendingMap.put(this.key, pendingTuple)
            this.stateMap.put(this.key, true)
            // Built from the count and flag as they were before this toggle.
            val onError = PutAndToastAction(
                results = this.pendingMap,
                key = this.key,
                count = this.position,
                enabled = this.wasChecked,
                pending = this.stateMap,
                appContext = this.context,
            )
            val onConfirmed = ActionCallback(this.pendingMap, this.key, this.stateMap, 2)
            val suAction = SocialActionLambda(this.key, nextVoted, null, 0)
            launchApiCall(this.scheduler, onError, onConfirmed, suAction)
        }
    }
}
