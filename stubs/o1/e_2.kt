// Stand-in for R8's name o1.e_2: statics of androidx.compose.foundation.shape.RoundedCornerShapeKt
// (RoundedCornerShape(size.dp), CircleShape), each handing on to the real one.
package o1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic fun b(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
    @JvmStatic fun a(): RoundedCornerShape = CircleShape
}
