// Stand-in for invented names of package app.media as library case kind 4 of app/core/DispatchRunnable.kt uses them:
// PeriodInfo = media3's Timeline.Period.
package app.media

typealias PeriodInfo = androidx.media3.common.Timeline.Period

/** media3's MediaItem, the entry app/actions/UpdateLambda.kt kind 4 restarts (app.dispatch's entryContent). */
typealias MediaItem = androidx.media3.common.MediaItem
