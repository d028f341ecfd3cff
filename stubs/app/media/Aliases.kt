// Stand-in for invented names of package app.media as library case kind 4 of app/core/DispatchRunnable.kt uses them:
// PeriodInfo = media3's Timeline.Period.
package app.media

typealias PeriodInfo = androidx.media3.common.Timeline.Period
