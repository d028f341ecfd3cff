// Stand-in for the invented name app.ui.ProfileLoaderBlock: a group of library suspend lambdas R8 merged into one class
// (variant 26 runs a text input session in a new coroutine scope), in its compiled form (scope, continuation). A plain
// stand-in that does nothing: it serves only library case 12 of app/ui/screens/SuspendTask.kt, which the app never
// runs.
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProfileLoaderBlock(
    @JvmField val session: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val variant: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = Unit
}
