package com.pelbevex.data

import android.content.Context
import android.net.Uri
import app.i18n.Strings
import app.ui4.FetchUserAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.FormBody
import java.net.URLEncoder
import java.security.SecureRandom

/**
 * GitHub's OAuth web flow in the system browser ("继续" on the sign-in screen, "授权启用" in the settings):
 * [begin] builds the authorize address on the login address (github.com, or the one set in [Net], as
 * [DeviceAuth] does) with a fresh state; the browser comes back to MainActivity with [REDIRECT_URI], and
 * [complete] exchanges its code for a token and, for a sign-in or re-authorisation, signs the account in; for
 * approval alone, the account's device is the one [MobileApprovalMonitor] watches.
 */
object MobileApprovalOAuth {
    /** Where the browser hands the code back (MainActivity's intent filter). */
    const val REDIRECT_URI = "pelbevex://oauth/callback"
    private const val CLIENT_ID = "YOUR_OAUTH_CLIENT_ID"

    private class Attempt(val state: String, val purpose: ApprovalOAuthPurpose, val login: String?, val generation: Int)

    private val stateFlow = MutableStateFlow(ApprovalSetupState())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var attempt: Attempt? = null

    /** Where turning on mobile approval stands. */
    val state: StateFlow<ApprovalSetupState> get() = stateFlow

    private val base: String
        get() = Net.loginProxy.trim().trimEnd('/').ifEmpty { "https://github.com" }

    /** One query parameter of the authorize address. */
    fun label(pair: Pair<String, String>): String = pair.first + "=" + URLEncoder.encode(pair.second, "UTF-8")

    /** Starts the web flow for [purpose] and returns the address to open in the browser. */
    @JvmOverloads
    fun begin(context: Context, purpose: ApprovalOAuthPurpose = ApprovalOAuthPurpose.ApprovalOnly): String {
        val state = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        attempt = Attempt(state, purpose, Session.login, Session.generation)
        stateFlow.value = ApprovalSetupState(busy = true, waitingForBrowser = true)
        val params = listOf(
            "client_id" to CLIENT_ID,
            "redirect_uri" to REDIRECT_URI,
            "scope" to DeviceAuth.SCOPES.joinToString(" "),
            "state" to state,
        )
        return base + "/login/oauth/authorize?" + params.joinToString("&", transform = ::label)
    }

    /**
     * The browser's redirect [uri] back to the app: ignored unless it is [REDIRECT_URI]; the state must be the one
     * [begin] sent. Returns whether the address was this flow's.
     */
    fun complete(context: Context, uri: Uri): Boolean {
        if (!uri.toString().startsWith(REDIRECT_URI)) return false
        val current = attempt
        if (current == null || uri.getQueryParameter("state") != current.state) {
            if (current != null) fail(Strings.get("授权状态不匹配，请重新授权"))
            return true
        }
        attempt = null
        val code = uri.getQueryParameter("code")
        if (code == null) {
            fail(uri.getQueryParameter("error_description") ?: Strings.get("授权已被拒绝"))
            return true
        }
        stateFlow.value = ApprovalSetupState(busy = true)
        scope.launch {
            try {
                signIn(context, current, code)
                stateFlow.value = ApprovalSetupState()
            } catch (e: Exception) {
                fail(e.message ?: Strings.get("授权失败"))
            }
        }
        return true
    }

    private suspend fun signIn(context: Context, current: Attempt, code: String) {
        val body = DeviceAuth.post(
            "/login/oauth/access_token",
            FormBody.Builder().add("client_id", CLIENT_ID).add("code", code).add("redirect_uri", REDIRECT_URI).build(),
        )
        val token = body.str("access_token") ?: throw ApiException(400, body.str("error_description") ?: body.str("error") ?: "授权失败")
        val resolved = FetchUserAction(token).invoke()
        if (current.purpose == ApprovalOAuthPurpose.ApprovalOnly) return MobileApprovalMonitor.activate(context, resolved.user.login)
        // As the device flow's sign-in: no session is stored when the account changed meanwhile, or when a
        // re-authorisation comes back for another account.
        check(Session.generation == current.generation) { Strings.get("账号已切换，请重新登录") }
        check(current.purpose != ApprovalOAuthPurpose.Reauthorize || resolved.user.login.equals(current.login, true)) {
            Strings.format("请授权当前账号 @{0}", current.login)
        }
        Session.signIn(token, resolved.user, body.str("refresh_token"), body.str("expires_in")?.toLongOrNull(), CLIENT_ID, resolved.scopes)
        AppLog.info("auth", Strings.get("OAuth 登录成功"))
    }

    private fun fail(message: String) {
        stateFlow.value = ApprovalSetupState(error = message)
    }

    /** Drops an attempt in progress. */
    fun cancel(context: Context) {
        attempt = null
        stateFlow.value = ApprovalSetupState()
    }

    /** Starts a failed attempt again. */
    fun retry(context: Context) {
        stateFlow.value = ApprovalSetupState()
    }
}
