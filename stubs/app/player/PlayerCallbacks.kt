// Plain stand-in for the invented name app.player.PlayerCallbacks: media3's MediaPeriodQueue (package-private in the
// library) as its queue-update lambda reads it (library case kind 4 of app/core/DispatchRunnable.kt, with
// DefaultAnalyticsCollector.updateMediaPeriodQueueInfo and MediaPeriodQueueTracker.onQueueUpdated inlined): its
// analytics collector, and that collector's private queue tracker and player. It serves only that library case, which
// the app never runs.
package app.player

import androidx.media3.common.Player
import app.internal.QueueTracker

interface PlayerCallbacks {
    /** MediaPeriodQueue.analyticsCollector */
    val analytics: Collector

    /** DefaultAnalyticsCollector as the inlined update reads it */
    interface Collector {
        /** DefaultAnalyticsCollector.mediaPeriodQueueTracker */
        val queueTracker: QueueTracker

        /** DefaultAnalyticsCollector.player */
        val player: Player?
    }
}
