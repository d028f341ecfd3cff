// Stand-in for material3's private lambda TooltipStateImpl$show$2$1, the block that TooltipStateImpl.show runs under
// withTimeout(BasicTooltipDefaults.TooltipDuration) { cancellableShow() } (R8 merged it into app.ui.screens.SuspendTask
// as kind 8). A plain stand-in: it serves only library case 0 of app/ui/ActionCoroutine.kt, which the app never runs.
package app.ui.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TooltipShowBlock(
    private val cancellableShow: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        return (cancellableShow as suspend () -> Any?)()
    }
}
