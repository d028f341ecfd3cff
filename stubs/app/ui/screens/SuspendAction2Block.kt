// Stand-in for the invented name app.ui.screens.SuspendAction2Block: a group of library suspend lambdas R8 merged into
// one class (variant 18 runs in a new coroutine scope with a channel). A plain stand-in that does nothing: it serves
// only library case 9 of app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendAction2Block(
    @JvmField val channel: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
