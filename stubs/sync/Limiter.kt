// Stand-in for the invented name sync.Limiter: kotlinx.coroutines.sync.Semaphore(permits), handing on to the real one.
package sync

import kotlinx.coroutines.sync.Semaphore

fun Limiter(permits: Int): Semaphore = Semaphore(permits)
