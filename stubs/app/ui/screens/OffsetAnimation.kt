// Stand-in for the private values of androidx.compose.foundation's SelectionMagnifier.kt that R8 inlined into
// app.ui.screens.ComposeLambda2 kind 0: UnspecifiedSafeOffsetVectorConverter and OffsetDisplacementThreshold (as a
// packed Offset). A plain stand-in: it serves only library case 0 of app/ui/screens/ComposeLambda2.kt, which the app
// never runs.
package app.ui.screens

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

object OffsetAnimation {
    /** UnspecifiedSafeOffsetVectorConverter: an unspecified Offset becomes a NaN vector instead of failing. */
    @JvmField val converter: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
        convertToVector = { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        convertFromVector = { Offset(it.v1, it.v2) },
    )

    /** OffsetDisplacementThreshold, packed. */
    @JvmField val threshold: Long =
        Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold).packedValue
}
