package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A request's failure handler (the onError of ac.n_2.f, as StarListActionLambda kind 1 builds it with kind 21 for the
 * release notes' generation): the request's [loading] flag ends and the failure's message lands in [error].
 */
class LoadingStateCallback(
    private val loading: MutableState<Any?>,
    private val error: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        loading.value = false
        error.value = message
        return Unit
    }
}
