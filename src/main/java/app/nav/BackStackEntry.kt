package app.nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One screen on the back stack (or a tab's root). Its [job] is cancelled when the entry leaves the
 * stack, and [retained] holds what [retain] keeps for it while it lives.
 */
class BackStackEntry(val screen: Screen) {
    val id: Long = nextId.incrementAndGet()
    val job = SupervisorJob()
    /** Work started for this entry's screen (the upload screen's file reads); it ends with [job]. */
    val scope = CoroutineScope(job + Dispatchers.Main.immediate)
    val retained = HashMap<String, Any>()
}
