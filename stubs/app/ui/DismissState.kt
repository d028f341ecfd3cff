// Stand-in for the invented name app.ui.DismissState: a library swipe-to-dismiss state (not identified) whose offset
// is an Animatable of Float. A plain stand-in: it serves only library case 5 of app/ui/screens/SuspendTask.kt, which
// the app never runs.
package app.ui

abstract class DismissState {
    abstract val offset: Any?
}
