// Stand-in for R8's name v2.y_2: androidx.compose.runtime.snapshots.SnapshotStateObserver, whose read-recording
// state the runtime keeps private (g = the scope maps' lock, i_2 = the current ObservedScopeMap: b its scope, c its
// reads, d its token, f its scope-to-reads map, b(...) recordRead). A plain stand-in: it serves only library case 10
// of app/background/DispatchLambda.kt (the observer's read callback), which the app never runs.
package v2

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap

class y_2 {
    @JvmField
    val g: Any = Any()

    @JvmField
    var i_2: ObservedScopeMap? = null

    class ObservedScopeMap {
        @JvmField
        var b: Any? = null

        @JvmField
        var c: MutableObjectIntMap<Any?>? = null

        @JvmField
        var d: Int = -1

        @JvmField
        val f: MutableScatterMap<Any?, Any?> = MutableScatterMap()

        /** recordRead(value, token, scope, reads): the value's read is recorded under the current token. */
        fun b(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any?>) {
            reads[value] = token
        }
    }
}
