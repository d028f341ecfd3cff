// Plain stand-in for the invented name app.player.PlayerListener: media3's MediaSourceList.ForwardingEventListener (a
// private inner class of a package-private one) as its event lambda (library case kind 5 of
// app/core/DispatchRunnable.kt) reads it: the outer MediaSourceList and its analytics collector, the real
// AnalyticsCollector. It serves only that library case, which the app never runs.
package app.player

import androidx.media3.exoplayer.analytics.AnalyticsCollector

interface PlayerListener {
    /** ForwardingEventListener's outer MediaSourceList */
    val host: Host

    /** MediaSourceList as the lambda reads it */
    interface Host {
        /** MediaSourceList.eventListener */
        val dispatcher: AnalyticsCollector
    }
}
