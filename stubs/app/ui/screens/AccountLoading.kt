// Stand-in for the invented name app.ui.screens.AccountLoading: the static suspending load (not identified) that case 3
// of the mixed file app/ui/screens/SuspendTask.kt calls with a null second argument, handing on to the loader's own
// load. Nothing in the tree constructs that case, so it serves only a case the app never runs.
package app.ui.screens

import app.sync.AccountLoader
import kotlin.coroutines.Continuation

object AccountLoading {
    @JvmStatic
    fun load(loader: AccountLoader, argument: Any?, continuation: Continuation<Any?>): Any? = loader.load(argument, continuation)
}
