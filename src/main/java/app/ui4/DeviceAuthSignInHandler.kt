/*
 * Completes a device-authorization sign-in for one authorized poll result. It fetches the user on
 * the IO dispatcher and checks the session against the controller and the remember-me choice. It
 * then stores the token, user, refresh token, expiry, client id and granted scopes in Session, and
 * logs the success.
 */
package app.ui4

import com.pelbevex.data.AppLog
import com.pelbevex.data.DevicePoll
import com.pelbevex.data.Session
import app.nav.Api2 as AppController
import app.ui4.LoginFlowKt.verifySession
import app.i18n.tr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class DeviceAuthSignInHandler(
    val store: AppController,
    val rememberMe: Boolean,
) : suspend (DevicePoll.Authorized) -> Unit {
    /** The merged-lambda form its caller builds (the completion is unused). */
    constructor(store: AppController, rememberMe: Boolean, completion: Any?) : this(store, rememberMe)

    override suspend fun invoke(authorized: DevicePoll.Authorized) {
        val resolved = withContext(Dispatchers.IO) { FetchUserAction(authorized.token).invoke() }
        // Throws if the coroutine was cancelled during the fetch, so a cancelled sign-in stops
        // before verifySession and Session.signIn.
        currentCoroutineContext().ensureActive()
        val viewer = resolved.user
        verifySession(store, rememberMe, viewer)
        Session.signIn(
            authorized.token,
            viewer,
            authorized.refreshToken,
            authorized.expiresIn,
            "YOUR_OAUTH_CLIENT_ID",
            resolved.scopes,
        )
        AppLog.info("auth", tr("OAuth 登录成功"))
    }
}
