// Stand-in for invented names of package app.collect as library case kind 4 of app/core/DispatchRunnable.kt (media3's
// media-period queue update) uses them: FrozenList = guava's ImmutableList of media periods, QueueSource = its Builder,
// snapshot = Builder.build, handing on to the real one.
package app.collect

import androidx.media3.exoplayer.source.MediaSource
import com.google.common.collect.ImmutableList

typealias FrozenList = ImmutableList<MediaSource.MediaPeriodId>
typealias QueueSource = ImmutableList.Builder<MediaSource.MediaPeriodId>

/** ImmutableList.Builder.build */
fun QueueSource.snapshot(): FrozenList = build()
