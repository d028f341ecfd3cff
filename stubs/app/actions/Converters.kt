// Stand-in for the invented name app.actions.Converters: animation-core's Float.VectorConverter (VectorConvertersKt),
// read as a static, handing on to the real one.
package app.actions

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

object Converters {
    @JvmField val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
