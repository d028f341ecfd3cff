// Stand-in for the invented name app.trace.SlotTraces: compose runtime's ComposeStackTraceBuilderKt.traceForGroup(
// reader, group, dataOffset), handing on to the plain stand-in reader of w2.d_2 (the runtime's SlotReader is internal).
// It serves only a library case that the app never runs (app/ui3/CallbackAction2.kt kind 11).
package app.trace

object SlotTraces {
    @JvmStatic fun traceAt(reader: w2.d_2.Reader, group: Int, dataOffset: Int?): List<Any?> =
        reader.traceForGroup(group, dataOffset)
}
