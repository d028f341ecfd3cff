// Stand-in for R8's name a1.c_2: statics of androidx.compose.animation.core.Animatable (animateTo$default), each
// handing on to the real one. Kotlin callers name the Animatable type itself as
// androidx.compose.animation.core.Animatable: a1.c_2 can't be both this holder and a typealias.
package a1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

object c_2 {
    /** animateTo$default(anim, target, spec, mask): R8 dropped initialVelocity and block; mask 12 = both defaulted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun c(anim: Animatable<*, *>, target: Any?, spec: AnimationSpec<*>, mask: Int): Any? =
        (anim as Animatable<Any?, AnimationVector>).animateTo(target, spec as AnimationSpec<Any?>)

    /**
     * Animatable.endAnimation (private): a plain stand-in that does nothing; it serves only the library case of
     * app/ui4/RunAction.kt (Animatable.runAnimation), which the app never runs.
     */
    @JvmStatic
    fun b(anim: Animatable<*, *>) {
    }
}
