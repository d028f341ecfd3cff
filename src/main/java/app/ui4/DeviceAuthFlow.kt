package app.ui4

import app.i18n.Strings
import app.ui4.SignInJob as PageLoader
import app.dispatch.errorMessage
import kotlinx.coroutines.CoroutineScope
import app.ui.SignInCoroutine
import app.ui2.RetryDelayer as SessionStore
import com.pelbevex.data.ApiException
import com.pelbevex.data.DeviceAuthorization
import com.pelbevex.data.DevicePoll
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import xc.*
import g2.*

/**
 * Holds the UI state of a GitHub device authorization. Every start or reset bumps the attempt
 * counter, which the sign-in job receives so it can tell whether it is still current.
 */
internal class DeviceAuthFlow(
  val scope: xc.y_2,
  val authStore: WidgetLoadAction,
  val session: SessionStore,
  val authPoller: DeviceAuthSignInHandler,
  val settings: SignInCoroutine,
  val analytics: SettingsDefaultProvider,
) {
  @JvmField val pending = g2.s_2.A(false)
  @JvmField val authorization = g2.s_2.A<DeviceAuthorization?>(null)
  val busy = g2.s_2.A(false)
  @JvmField val pendingCode = g2.s_2.A<String?>(null)
  val message = g2.s_2.A<String?>(null)
  val delayMillis = g2.l1_2(0L)
  var startTime = 0L
  var attempts = 0
  var pollJob: xc.o1_2? = null
  val delayer: suspend (Long) -> Unit = ::DelayedResumeAction

  /**
   * Bumping attempts makes any sign-in job that is still running see that it is out of date. Its
   * job is then cancelled and all state is cleared.
   */
  fun reset() {
    ++attempts
    pollJob?.e(null)
    pollJob = null
    authorization.value = null
    busy.value = false
    pending.value = false
    message.value = null
    delayMillis.i(0L)
    pendingCode.value = null
  }

  var isBusy: Boolean
    get() = busy.value
    @JvmName("updateBusy") set(value) { busy.value = value }

  // The flow as the tracker of app.ui.runTracked: its attempt, error, shown authorization, pending flag,
  // message and retry time under the tracker's names.
  val requestId: Int get() = attempts
  val error get() = pendingCode
  var activeItem: DeviceAuthorization?
    get() = authorization.value
    set(value) { authorization.value = value }
  var isCancelling: Boolean
    get() = pending.value
    set(value) { pending.value = value }
  var status: String?
    get() = message.value
    set(value) { message.value = value }
  var startedAt: Long
    get() = delayMillis.longValue
    set(value) { delayMillis.i(value) }

  fun start(block: suspend () -> Unit) {
    // A second start is ignored while one is pending, so there are never two sign-in jobs at once.
    if (pending.value) return
    // The job receives this generation number. A later reset or start makes that number stale.
    val generation = ++attempts
    pending.value = true
    pendingCode.value = null
    message.value = null
    pollJob = xc.a0_2.u(scope, null, PageLoader(block, generation, this, null), 3)
  }

  /** Retries transient failures up to three times, doubling the wait from five seconds. */
  suspend fun pollAuthorization(authorized: DevicePoll.Authorized) {
    var retries = 0
    while (true) {
      try {
        authPoller.invoke(authorized)
        return
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Checks for cancellation before deciding to retry.
        xc.a0_2.k(coroutineContext)
        // Gives four attempts at most: the first try plus three retries.
        if (!isRetryable(e) || retries == 3) throw e
        // The wait is 5000 shifted left by retries: 5 s, then 10 s, then 20 s.
        val delay = 5000L shl retries
        retries++
        message.value = Strings.format("正在连接 GitHub 确认账号，{0} 秒后重试", delay / 1000)
        delayer(delay)
        // The job may have been cancelled during the wait. Stop here before trying again.
        xc.a0_2.k(coroutineContext)
      }
    }
  }

  companion object {
    @JvmStatic
    fun isRetryable(e: Exception): Boolean = when (e) {
      is IOException -> true
      is ApiException -> e.code == 429 || e.code in 500..599
      else -> false
    }
  }

  fun setPending(value: Boolean) { pending.value = value }
  fun setBusy(value: Boolean) { busy.value = value }
  fun setAuthorization(authorization: DeviceAuthorization?) { this.authorization.value = authorization }
  fun setMessage(s: String?) { message.value = s }
  fun setDelay(l: Long) { delayMillis.i(l) }

  /** Signs in with a personal access token through [settings] (the token sign-in job). */
  fun start(token: String) = start { settings.invoke(token) }

  fun signInWithToken(token: String) = start(token)

  /** Runs [block] as the flow's sign-in job (see [start]). */
  fun launch(block: suspend () -> Unit) = start(block)

  // The device flow's steps, under the names the polling job calls them by.

  /** When the shown device code expires, on the [clock]. */
  var expiresAt = 0L

  /** Monotonic milliseconds from [analytics] (SystemClock.elapsedRealtime). */
  fun clock(): Long = analytics.invoke() as Long

  suspend fun delayFor(millis: Long) = delayer(millis)

  suspend fun requestDeviceCode(): DeviceAuthorization = authStore.startAuth() as DeviceAuthorization

  suspend fun pollDeviceToken(deviceCode: String): DevicePoll = session.invoke(deviceCode)

  fun setNextRetryAt(at: Long) = setDelay(at)

  fun setStatusMessage(s: String?) = setMessage(s)

  fun setAuthorized(value: Boolean) = setBusy(value)

  suspend fun completeAuthorization(authorized: DevicePoll.Authorized) = pollAuthorization(authorized)

}

/** The job [DeviceAuthFlow.start] launches, as the coroutine block `launch` takes. */
internal fun SignInJob(
    block: suspend () -> Unit,
    generation: Int,
    flow: DeviceAuthFlow,
    completion: Any?,
): Function2<*, *, *> = TrackedSignIn(block, generation, flow) as Function2<*, *, *>

/**
 * Runs [block] as attempt [generation] of [flow] through `runTracked` (app/ui/PageLoader.kt), the flow as
 * the tracker: only while that attempt is still the flow's current one does a failure show as its error
 * and does the end clear the flow's state.
 */
internal class TrackedSignIn(
    private val block: suspend () -> Unit,
    private val generation: Int,
    private val flow: DeviceAuthFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.ui.runTracked(block, generation, flow)
}
