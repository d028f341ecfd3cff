// Stand-in for the invented name actions.MotionScale: animation-core's CoroutineContext.durationScale (internal to the
// library): the MotionDurationScale element's scale factor, 1 when the context has none.
package actions

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object MotionScale {
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float {
        val scale = context[MotionDurationScale]?.scaleFactor ?: 1f
        check(scale >= 0f)
        return scale
    }
}
