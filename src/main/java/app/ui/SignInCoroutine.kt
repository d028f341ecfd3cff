/*
 * Runs one of four suspend jobs chosen by kind, using a flag and two untyped slots as inputs. Kind
 * 0 animates a value toward 1 or 0.8, and kind 1 collects a snapshot flow built from paging state.
 * Kind 2 refreshes two runners on a fixed interval, and any other kind signs in with a token
 * passed as the argument.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.pelbevex.data.AppLog
import com.pelbevex.data.Session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

import app.i18n.Strings
import app.nav.Api2 as ApiClient
import app.ui4.PagingState
import app.nav.TaskRunner
import app.ui4.FetchUserAction
import app.ui4.LoginFlowKt as LoginFlow
import app.ui4.UserScope

class SignInCoroutine private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : suspend (Any?) -> Unit {

    constructor(animatable: Animatable<Float, AnimationVector1D>, pressed: Boolean, animationSpec: AnimationSpec<Float>) :
        this(0, pressed, animatable, animationSpec)

    /**
     * Token sign-in form. Kind 3 falls into the else branch, which reads only the flag and the API
     * client in the second slot.
     */
    constructor(api: ApiClient, enabled: Boolean) : this(3, enabled, null, api)

    /** The merged-lambda form its caller builds (the completion is unused). */
    constructor(api: ApiClient, enabled: Boolean, completion: Any?) : this(api, enabled)

    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(kind, flag, first, second)

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val target = if (flag) 1.0f else 0.8f
                (first as Animatable<Float, AnimationVector1D>).animateTo(target, second as AnimationSpec<Float>)
            }
            1 -> {
                val pagingState = first as PagingState
                snapshotFlow(PagingSnapshot(flag, pagingState, second as State<*>))
                    .collect(ad.m_2(3, pagingState))
            }
            2 -> {
                // refreshes both runners every six seconds while enabled
                while (flag) {
                    delay(6000L)
                    (first as TaskRunner<*>).refresh(true)
                    (second as TaskRunner<*>).refresh(true)
                }
            }
            else -> {
                val token = p1 as String
                // The user lookup runs on the IO dispatcher. ensureActive then stops the sign-in
                // if the caller was cancelled meanwhile, before any session is written.
                val userScope = withContext(Dispatchers.IO) { FetchUserAction(token).invoke() }
                coroutineContext.ensureActive()
                LoginFlow.verifySession(second as ApiClient, flag, userScope.user)
                // The session is stored only after verifySession returns, so a verification that
                // throws leaves no session behind.
                Session.signIn(token, userScope.user.login, scopes = userScope.scopes)
                AppLog.info("auth", Strings.localize("Token 登录成功"))
            }
        }
    }
}
