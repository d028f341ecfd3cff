// Stand-in for invented names of package app.player as library cases of app/core/DispatchRunnable.kt use them (media3):
// PlayerImpl = Player, currentState = Player.getCurrentTimeline (kind 4); dispatch = AnalyticsCollector
// .onDownstreamFormatChanged (kind 5, MediaSourceList.ForwardingEventListener's lambda: read from the call's shape, the
// lambda of onDrmSessionManagerError has the same one, with an Exception last; low confidence), each handing on to the
// real one.
package app.player

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

typealias PlayerImpl = Player

/** Player.getCurrentTimeline */
fun Player.currentState(): Timeline = currentTimeline

/** AnalyticsCollector.onDownstreamFormatChanged (the decompiled call passes the load data as nullable; the real
 * parameter is non-null) */
fun AnalyticsCollector.dispatch(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    mediaLoadData: MediaLoadData?,
) =
    onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData!!)
