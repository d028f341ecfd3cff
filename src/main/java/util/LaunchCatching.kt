package util

import app.dispatch.runRequest
import kotlinx.coroutines.Job
import nav.ScreenScope
import nav.coroutineScope

/**
 * Runs the suspend [job] in the scope of [scope]'s screen (app.ui4.RepoDraftAction); a failure other than a cancel
 * goes to [onError] as its message.
 */
fun launchCatching(scope: ScreenScope, onError: (String) -> Any?, job: suspend () -> Any?): Job =
    scope.coroutineScope.runRequest(onError, job)
