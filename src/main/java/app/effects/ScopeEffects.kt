package app.effects

import com.pelbevex.data.Session
import kotlin.coroutines.Continuation

/**
 * Effects run by a screen about the token's scopes, selected by [kind]; invoked as a suspend block
 * (scope, continuation) by the effect that keys it.
 */
class ScopeEffects(
    private val captured: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            // Kind 5: the token section loaded the granted scopes; a token with a scope list has them recorded
            // on the current account (an empty set is a fine-grained token or no answer yet: nothing to record).
            5 -> {
                val granted = captured as Set<String>
                if (granted.isNotEmpty()) Session.applyScopes(granted)
            }
            else -> throw IllegalStateException("kind $kind")
        }
        return Unit
    }
}
