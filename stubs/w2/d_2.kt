// Stand-in for R8's name w2.d_2: compose runtime's CompositionErrorContextImpl (androidx.compose.runtime.tooling) as
// the pre-release runtime the app was built with had it. Its composer (R), the composer's slot table and the table's
// reader are internal to the runtime, so this is a plain stand-in: it serves only a library case that the app never
// runs (app/ui3/CallbackAction2.kt kind 11, the runtime's attachComposeStackTrace lambda) and nothing in the app
// builds one. The nested interfaces name only what that case reads.
package w2

class d_2(@JvmField val R: Composer) {
    /** ComposerImpl: its slot table (c), whether source information is collected (C), parentStackTrace() (H). */
    interface Composer {
        val c: Table
        val C: Boolean
        fun H(): List<Any?>
    }

    /** SlotTable: groupsSize (S) and openReader() (h). */
    interface Table {
        val S: Int
        fun h(): Reader
    }

    /** SlotReader: groups (b), groupsSize (c), slotsSize (e), isNode (l), node (n), groupGet (h), close (c()), and
     *  the runtime's traceForGroup(reader, group, dataOffset) on it. */
    interface Reader {
        val b: IntArray
        val c: Int
        val e: Int
        fun l(group: Int): Boolean
        fun n(group: Int): Any?
        fun h(group: Int, index: Int): Any?
        fun c()
        fun traceForGroup(group: Int, dataOffset: Int?): List<Any?>
    }
}
