// Stand-in for R8's name c2.w7_2: material3 SegmentedButtonDefaults, used in compiled form (c = itemShape with the
// default base shape; R8 dropped that parameter, the changed int and the mask), handing on to the real one.
package c2

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import compiled.composed

object w7_2 {
    /** SegmentedButtonDefaults.itemShape(index, count) in the caller's composition. */
    @JvmStatic fun c(index: Int, count: Int, composer: Composer): Shape {
        var shape: Shape? = null
        composed(composer, 0) { shape = SegmentedButtonDefaults.itemShape(index, count) }
        return shape!!
    }
}
