// Stand-in for R8's name v2.u_2: statics of androidx.compose.runtime.snapshots that R8 merged into one class
// (Snapshot.Companion's currentThreadSnapshot / makeCurrentNonObservable / restoreNonObservable, and the readable
// record of a SnapshotStateList), each handing on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package v2

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList

object u_2 {
    /** Snapshot.currentThreadSnapshot. */
    @JvmStatic
    fun e(): Snapshot? = Snapshot.currentThreadSnapshot

    /** Snapshot.makeCurrentNonObservable(snapshot). */
    @JvmStatic
    fun h(snapshot: Snapshot?): Snapshot? = Snapshot.makeCurrentNonObservable(snapshot)

    /** Snapshot.restoreNonObservable(previous, nonObservable, observer). */
    @JvmStatic
    fun k(previous: Snapshot?, nonObservable: Snapshot?, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(previous, nonObservable, observer)

    /** The readable record of a SnapshotStateList; only its list (field c) is read. */
    @JvmStatic
    fun <T> f(list: SnapshotStateList<T>): Record<T> = Record(list.toList())

    /** StateListStateRecord as read by the callers: c = the list it holds. */
    class Record<T>(@JvmField val c: List<T>)
}
