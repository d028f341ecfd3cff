// Stand-in for the invented name runtime.RuntimeErrors (androidx.compose.runtime.ComposerKt): fail(message) =
// composeRuntimeError(message), handing on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

object RuntimeErrors {
    @JvmStatic
    fun fail(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}
