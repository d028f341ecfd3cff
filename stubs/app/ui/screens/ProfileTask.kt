// Stand-in for the invented name app.ui.screens.ProfileTask: a group of library flow collectors R8 merged into one
// class (variants 4 and 7 track the interactions of an interaction source in a ref and the observer that owns it). A
// plain stand-in that ignores what it collects: it serves only library cases 7 and 13 of
// app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui.screens

import kotlinx.coroutines.flow.FlowCollector

class ProfileTask(@JvmField val variant: Int, @JvmField val ref: Any?, @JvmField val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
