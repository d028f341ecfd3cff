// Stand-in for the invented name app.actions.ResetCallback: a group of library frame callbacks R8 merged into one class
// (variant 24 is the one library case 4 of app/ui/screens/SuspendTask.kt waits a frame with). A plain stand-in that
// does nothing with the frame time: it serves only that library case, which the app never runs.
package app.actions

class ResetCallback(@JvmField val variant: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
