package app.ui2

import app.dispatch.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A request launched in a screen's scope (app.ui3.CapturedAction kind 5, a project item's removal): [operation] (a
 * `suspend () -> Any?`) runs, then [onSuccess]; a failure other than a cancel hands its message to [onError]; [onFinally]
 * runs however it ends (the busy flag goes down). No code shows what the caller's [holder] pair is for; it is kept.
 */
class RequestCoroutine(
    private val operation: Any,
    private val onSuccess: () -> Any?,
    private val onError: (Any) -> Any?,
    private val onFinally: () -> Any?,
    private val holder: Pair<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            (operation as suspend () -> Any?)()
            onSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.errorMessage())
        } finally {
            onFinally()
        }
    }
}
