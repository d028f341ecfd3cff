// Stand-in for the invented name app.ui2.DecayFunction: a library object (not identified) that holds a channel, which
// library case 9 of app/ui/screens/SuspendTask.kt (which the app never runs) hands on to a new coroutine scope. A plain
// stand-in with the one member called.
package app.ui2

abstract class DecayFunction {
    abstract val channel: Any?
}
