// Stand-in for the invented name snapshot.StateLists: SnapshotStateList's internal readable record, whose list is the
// current content; handed on to the real list's public read (toList), which reads the same record.
package snapshot

import androidx.compose.runtime.snapshots.SnapshotStateList

object StateLists {
    /** The record read: [list] is the content at the time of the read. */
    class Record<T>(@JvmField val list: List<T>)

    @JvmStatic fun <T> readable(list: SnapshotStateList<T>): Record<T> = Record(list.toList())
}
