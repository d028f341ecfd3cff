package com.pelbevex.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * The fork job's follow-up steps (ForkRepoCoroutine): GitHub creates a fork in the background, so [created] reads it
 * until it answers (five tries, a second apart); then the changed [description], when given, is written by
 * [describe]. A failure is thrown on, and the caller's toast tells the fork exists but these steps failed.
 */
suspend fun finishFork(description: String?, created: suspend () -> Any?, describe: suspend (String) -> Any?) {
    var tries = 0
    while (true) {
        try {
            created()
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (++tries >= 5) throw e
            delay(1000)
        }
    }
    if (description != null) describe(description)
}
