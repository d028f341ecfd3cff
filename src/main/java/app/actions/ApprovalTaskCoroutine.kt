package app.actions

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.ui4.DeviceAuthFlow
import com.pelbevex.data.DeviceAuthorization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The sign-in screen's effect while a device authorization is shown: once a second it puts the
 * seconds left until the code expires into [remainingSeconds] and the seconds until the next retry
 * of the token poll (0 when none is waiting) into [retrySeconds], from the flow's clock. Does
 * nothing without an authorization; the effect is cancelled when the authorization changes.
 * Built in its merged-lambda form (..., completion, arity); the context is not used here.
 */
internal class ApprovalTaskCoroutine(
    private val authorization: DeviceAuthorization?,
    context: Context,
    private val flow: DeviceAuthFlow,
    private val remainingSeconds: MutableIntState,
    private val retrySeconds: MutableIntState,
    completion: Any?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (authorization == null) return
        while (true) {
            val now = flow.clock()
            remainingSeconds.intValue = ((flow.expiresAt - now).coerceAtLeast(0L) / 1000L).toInt()
            val retryAt = flow.delayMillis.longValue
            retrySeconds.intValue = if (retryAt > now) ((retryAt - now + 999L) / 1000L).toInt() else 0
            delay(1000L)
        }
    }
}
