// Stand-in for R8's name androidx.datastore.preferences.protobuf.j_2: statics of the protobuf CodedOutputStream that
// datastore-preferences ships (computeTagSize, computeUInt32SizeNoTag), each handing on to the real one.
package androidx.datastore.preferences.protobuf

object j_2 {
    /** CodedOutputStream.computeTagSize(fieldNumber) */
    @JvmStatic
    fun y(fieldNumber: Int): Int = CodedOutputStream.computeTagSize(fieldNumber)

    /** CodedOutputStream.computeUInt32SizeNoTag(value) */
    @JvmStatic
    fun z(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)
}
