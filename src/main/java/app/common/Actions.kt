package app.common

import app.nav.Api2
import kotlinx.coroutines.CancellationException

/**
 * Runs [block], an action the screen of [api] started (a reply, a new discussion), and returns its result. The
 * action starts only while [api]'s screen still belongs to the signed-in account ([Api2.isCurrent]); for a screen
 * left over from another session it is cancelled instead.
 */
suspend fun <T> runAction(api: Api2, block: suspend () -> T): T {
    if (!api.isCurrent()) throw CancellationException("screen ${api.key} belongs to another session")
    return block()
}
