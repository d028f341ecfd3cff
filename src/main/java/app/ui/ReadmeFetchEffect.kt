package app.ui

import g1.b
import com.pelbevex.data.Gist
import com.pelbevex.data.GitHub
import g2.*

/**
 * Animates [animatable] to 1 when [enabled] is set and to 0 otherwise, then runs [callback].
 */
internal suspend fun animateThenInvoke(animatable: androidx.compose.animation.core.Animatable<Float, *>, enabled: Boolean, spec: a1.c1_2, callback: () -> Unit) {
    // The callback is reached only after this call returns, so it does not run if the animation
    // throws, including on cancellation.
    a1.c_2.c(animatable, if (enabled) 1f else 0f, spec, 12)
    callback()
}

/**
 * Loads the readme for the given user and repository, using the value currently held by [state].
 */
internal suspend fun fetchReadme(userId: String, repoName: String, state: androidx.compose.runtime.MutableState<Any?>, enabled: Boolean): Any? =
    GitHub.readme(userId, repoName, state.value as String, enabled)

/**
 * Ends the press held by [pressState], if any: emits either of the two follow-up interactions
 * to [interactionSource] and clears the state.
 */
internal suspend fun emitPressOutcome(pressState: androidx.compose.runtime.MutableState<Any?>, released: Boolean, interactionSource: g1.j_2?) {
    // With no press held, nothing is emitted and the state is left unchanged.
    val press = pressState.value as g1.l_2? ?: return
    val interaction: g1.h_2 = if (released) g1.m_2(press) else g1.k_2(press)
    // When the source is null, the state is still cleared, so the press is dropped without any
    // interaction being emitted.
    interactionSource?.b(interaction)
    pressState.value = null
}

/**
 * Loads a gist, then runs the follow-up work for it on a background dispatcher and pairs both results.
 */
internal suspend fun fetchGist(enabled: Boolean, gistId: String, context: app.ui3.SyntaxColors): Pair<Gist, Any?> {
    val gist = GitHub.gist(gistId, enabled)
    // The follow-up work starts only after the gist has loaded, so a failed load skips it.
    return Pair(gist, xc.a0_2.D(xc.k0_2.a, ErrorToast(gist, context, null, 18)))
}
