package app.nav

import com.pelbevex.data.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class Api2(val screen: Screen) {
    val key = "e" + nextId.incrementAndGet()
    val login = Session.login
    val generation = Session.generation
    /**
     * With SupervisorJob, one failed child coroutine does not cancel its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /** [scope], under the name several callers use (the notification callbacks and actions). */
    val coroutineScope: CoroutineScope get() = scope
    val cache = hashMapOf<Any?, Any?>()
    /** [cache], under the name the repository actions read it by (the star-list pagers kept for the screen). */
    val bag: HashMap<Any?, Any?> get() = cache
    /** [key], under the name the first commit's app.starlist.Transformer kind 12 reads it by. */
    val b: String get() = key

    /**
     * True while the account this screen was opened for is still the signed-in one: neither the login nor the
     * session generation changed since. Actions check it before they start work for the screen.
     */
    fun isCurrent(): Boolean = Session.login == login && Session.generation == generation
}
