// Stand-in for the invented name app.sync.AccountLoader: the object (not identified) that case 3 of the mixed file
// app/ui/screens/SuspendTask.kt hands to app.ui.screens.AccountLoading.load. A plain stand-in with the member that
// load hands on to: nothing in the tree constructs that case, so it serves only a case the app never runs.
package app.sync

import kotlin.coroutines.Continuation

interface AccountLoader {
    /** Suspending; takes its continuation as in compiled form. */
    fun load(argument: Any?, continuation: Continuation<Any?>): Any?
}
