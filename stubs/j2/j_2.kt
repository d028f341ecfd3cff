// Stand-in for R8's name j2.j_2: compose runtime's SlotTableKt statics (private to the runtime), each written as the
// snippet it stands for. It serves only a library case that the app never runs (app/ui3/CallbackAction2.kt kind 11).
package j2

object j_2 {
    /** IntArray.slotAnchor(address): the group's data anchor plus its node, object-key and aux slots (groups hold 5
     *  ints per group: key, groupInfo, parentAnchor, size, dataAnchor; those three flags are groupInfo's bits 28-30). */
    @JvmStatic fun b(groups: IntArray, address: Int): Int {
        val slot = address * 5
        return groups[slot + 4] + Integer.bitCount(groups[slot + 1] shr 28)
    }
}
