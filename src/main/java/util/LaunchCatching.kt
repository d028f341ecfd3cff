package util

import app.dispatch.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nav.ScreenScope
import nav.coroutineScope

/**
 * Runs the suspend [job] in the scope of [scope]'s screen (app.ui4.RepoDraftAction); a failure other than a cancel
 * goes to [onError] as its message.
 */
fun launchCatching(scope: ScreenScope, onError: (String) -> Any?, job: suspend () -> Any?): Job =
    scope.coroutineScope.launch {
        try {
            job()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.errorMessage())
        }
    }
