// Stand-in for the invented name app.ui.ScanSuspendBlock: a group of library flow collectors R8 merged into one class
// (variant 1 tracks press, hover and focus interactions in three refs for their owner). A plain stand-in that ignores
// what it collects: it serves only library case 2 of app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class ScanSuspendBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val owner: Any?,
    @JvmField val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
