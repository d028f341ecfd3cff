// Stand-in for the invented name app.ui.screens.AnimationHolder: a library object (not identified) holding an
// animation state in its field animation. A plain stand-in: it serves only library case 11 of
// app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui.screens

abstract class AnimationHolder {
    abstract val animation: Any?
}
