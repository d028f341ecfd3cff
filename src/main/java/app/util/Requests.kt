package app.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A screen's one-off requests (a save): run on the screen's scope, then the failure or the success callback. */
object Requests {
    fun <T> launch(scope: CoroutineScope, onFailure: (Throwable) -> Unit, onSuccess: (T) -> Unit, request: suspend () -> T): Job =
        scope.launch {
            val result = try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onFailure(e)
                return@launch
            }
            onSuccess(result)
        }
}
