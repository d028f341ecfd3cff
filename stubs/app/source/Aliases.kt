// Stand-in for invented names of package app.source as library cases kinds 4 and 5 of app/core/DispatchRunnable.kt use
// them: PeriodId = media3's MediaSource.MediaPeriodId, MoveAction = MediaLoadData (the last argument of the forwarded
// event, see app/player/Aliases.kt: low confidence).
package app.source

typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
typealias MoveAction = androidx.media3.exoplayer.source.MediaLoadData
