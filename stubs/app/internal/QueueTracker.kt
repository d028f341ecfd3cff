// Plain stand-in for the invented name app.internal.QueueTracker: media3's DefaultAnalyticsCollector
// .MediaPeriodQueueTracker (private in the library) as its onQueueUpdated (inlined in library case kind 4 of
// app/core/DispatchRunnable.kt) reads it: its queue, playing, reading and current media periods, its period, and
// updateMediaPeriodTimelines (update). findCurrent hands on to the real private static
// findCurrentPlayerMediaPeriodInQueue by reflection. It serves only that library case, which the app never runs.
package app.internal

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.collect.ImmutableList

interface QueueTracker {
    /** mediaPeriodQueue */
    var queue: ImmutableList<MediaSource.MediaPeriodId>

    /** playingMediaPeriod */
    var head: MediaSource.MediaPeriodId?

    /** readingMediaPeriod */
    var reading: MediaSource.MediaPeriodId?

    /** currentPlayerMediaPeriod */
    var current: MediaSource.MediaPeriodId?

    /** period */
    val period: Timeline.Period

    /** updateMediaPeriodTimelines(preferredTimeline) */
    fun update(preferredTimeline: Timeline)

    companion object {
        /** MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player, queue, playingMediaPeriod, period) */
        @JvmStatic
        fun findCurrent(
            player: Player?,
            queue: ImmutableList<MediaSource.MediaPeriodId>,
            playing: MediaSource.MediaPeriodId?,
            period: Timeline.Period?,
        ): MediaSource.MediaPeriodId? =
            Class.forName("androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector\$MediaPeriodQueueTracker")
                .getDeclaredMethod(
                    "findCurrentPlayerMediaPeriodInQueue",
                    Player::class.java,
                    ImmutableList::class.java,
                    MediaSource.MediaPeriodId::class.java,
                    Timeline.Period::class.java,
                )
                .apply { isAccessible = true }
                .invoke(null, player, queue, playing, period) as MediaSource.MediaPeriodId?
    }
}
