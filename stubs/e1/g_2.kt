// Stand-in for R8's name e1.g_2: statics of androidx.compose.foundation.gestures that R8 merged into one class. Here
// only h, the library's private restartable(inputs, block) of AnchoredDraggable.kt (runs block with the inputs,
// restarting it when they change): a plain stand-in that runs block once with the current inputs. It serves only
// library case 1 of pipeline/CommentSubmitCoroutine.kt, which the app never runs. And l: ScrollExtensionsKt.animateScrollBy,
// handing on to the real one.
package e1

import androidx.compose.foundation.gestures.animateScrollBy

object g_2 {
    /** restartable(inputs, block); [block] is a suspend (inputs) -> Unit (compiled form: a Function2). */
    @JvmStatic
    suspend fun h(inputs: () -> Any?, block: Any?) {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?) -> Any?)(inputs())
    }

    /** ScrollExtensionsKt.animateScrollBy(state, value, animationSpec) (app/ui/SessionLoader.kt). */
    @JvmStatic
    suspend fun l(
        state: androidx.compose.foundation.gestures.ScrollableState, value: Number,
        animationSpec: androidx.compose.animation.core.AnimationSpec<Float>,
    ): Float = state.animateScrollBy(value.toFloat(), animationSpec)
}
