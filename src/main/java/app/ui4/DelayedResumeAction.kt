/*
 * Suspends the calling coroutine for delayMillis milliseconds.
 */
package app.ui4

import kotlinx.coroutines.delay

suspend fun DelayedResumeAction(
    delayMillis: Long,
) {
    delay(delayMillis)
}
