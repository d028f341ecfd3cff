// Stand-in for the invented name layout.SizeModifiers: statics of androidx.compose.foundation.layout.SizeKt
// (fillMaxWidth, height, width, size, heightIn, defaultMinSize; FILL_MAX = Modifier.fillMaxSize()), each handing on
// to the real one (through i1.c2_2).
package layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    @JvmField val FILL_MAX: Modifier = i1.c2_2.c
    @JvmStatic fun c(m: Modifier, fraction: Number): Modifier = i1.c2_2.c(m, fraction)
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Number): Modifier = i1.c2_2.c(m, fraction)
    @JvmStatic fun d(m: Modifier, height: Number): Modifier = i1.c2_2.d(m, height)
    @JvmStatic fun height(m: Modifier, height: Number): Modifier = i1.c2_2.d(m, height)
    @JvmStatic fun width(m: Modifier, width: Number): Modifier = i1.c2_2.p(m, width)
    @JvmStatic fun size(m: Modifier, size: Number): Modifier = i1.c2_2.l(m, size)
    @JvmStatic fun size(m: Modifier, width: Number, height: Number): Modifier = m.size(width.toFloat().dp, height.toFloat().dp)
    @JvmStatic fun f(m: Modifier, min: Number, max: Number, mask: Int): Modifier = i1.c2_2.f(m, min, max, mask)
    @JvmStatic fun minSize(m: Modifier, minWidth: Number, minHeight: Number): Modifier = i1.c2_2.a(m, minWidth, minHeight)
}
