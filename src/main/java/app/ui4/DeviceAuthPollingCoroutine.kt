/*
 * Signs in by device authorization: it requests a device code, publishes it, then polls for a
 * token until the code is authorized, polling fails, or the code expires. Retryable errors back
 * off without moving the deadline, and slow-down answers lengthen the interval for the rest of the
 * run; only authorization returns normally.
 */
package app.ui4

import app.ui4.DeviceAuthFlow as DeviceLoginViewModel
import app.ui4.DeviceAuthFlow.Companion.isRetryable
import com.pelbevex.data.DeviceAuthorization
import com.pelbevex.data.DevicePoll
import kotlinx.coroutines.ensureActive
import app.i18n.translate
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min

import java.util.concurrent.CancellationException

/**
 * 设备授权轮询
 */
internal fun DeviceLoginViewModel.deviceAuthPolling(): suspend () -> Unit = polling@{
    val authorization: DeviceAuthorization = requestDeviceCode()
    coroutineContext.ensureActive()
    setAuthorization(authorization)
    // The deadline is in clock() milliseconds: expiresIn 900 at clock 1000 gives 901000.
    expiresAt = authorization.expiresIn * 1000L + clock()
    var interval = authorization.interval.coerceAtLeast(5) * 1000L
    var wait = interval
    while (clock() < expiresAt) {
        // This never sleeps past the deadline; a deadline already passed clamps to a zero delay.
        delayFor(min(wait, (expiresAt - clock()).coerceAtLeast(0L)))
        coroutineContext.ensureActive()
        if (clock() >= expiresAt) break
        val poll = try {
            pollDeviceToken(authorization.deviceCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            if (!isRetryable(e)) throw e
            // Doubling back-off, capped at 30 s but never shorter than the polling interval.
            wait = max(interval, min(wait * 2, 30000L))
            // With an interval of 5000, successive failures wait 10000, 20000, 30000, then 30000
            // again.
            setNextRetryAt(clock() + wait)
            setStatusMessage(translate("连接中断，正在等待重试，授权有效期不变"))
            continue
        }
        coroutineContext.ensureActive()
        setStatusMessage(null)
        setNextRetryAt(0L)
        // A SlowDown with interval 5000 and a server value of 7 seconds gives max(10000, 7000) =
        // 10000; a Failed answer throws with its message.
        when (poll) {
            is DevicePoll.Authorized -> {
                setAuthorized(true)
                completeAuthorization(poll)
                return@polling
            }
            DevicePoll.Pending -> Unit
            is DevicePoll.SlowDown -> interval = max(interval + 5000, (poll.interval ?: 0) * 1000L)
            is DevicePoll.Failed -> error(poll.message)
        }
        // Any answer that reaches here resets the back-off to the current, possibly raised,
        // interval.
        wait = interval
    }
    error(translate("授权码已过期，请重新开始"))
}
