// Stand-in for the invented name app.ui.screens.CallbackHolder: a holder (not identified) whose current pair of an
// item and a state it hands, with the state's value, to its suspending callback, in case 0 of the mixed file
// app/ui/screens/SuspendTask.kt. A plain stand-in with the members read: nothing in the tree constructs that case,
// so it serves only a case the app never runs. The callback takes its continuation as in compiled form.
package app.ui.screens

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

interface CallbackHolder {
    val callback: Function3<Any?, Any?, Continuation<Any?>, Any?>?

    fun current(): Pair<Any?, State<Any?>>?
}
