// Stand-in for the invented name layout.Sizes: statics of androidx.compose.foundation.layout.SizeKt (fillMaxWidth,
// height, width, size, heightIn; FillWholeMaxSize / fillWhole / fill = Modifier.fillMaxSize()), each handing on to the
// real one (through i1.c2_2).
package layout

import androidx.compose.ui.Modifier

object Sizes {
    @JvmField val FillWholeMaxSize: Modifier = i1.c2_2.c
    @JvmField val fillWhole: Modifier = i1.c2_2.c
    @JvmField val fill: Modifier = i1.c2_2.c
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Number): Modifier = i1.c2_2.c(m, fraction)
    @JvmStatic fun fillWidth(m: Modifier, fraction: Number): Modifier = i1.c2_2.c(m, fraction)
    @JvmStatic fun height(m: Modifier, height: Number): Modifier = i1.c2_2.d(m, height)
    @JvmStatic fun width(m: Modifier, width: Number): Modifier = i1.c2_2.p(m, width)
    @JvmStatic fun size(m: Modifier, size: Number): Modifier = i1.c2_2.l(m, size)
    @JvmStatic fun heightIn(m: Modifier, min: Number, max: Number, mask: Int): Modifier = i1.c2_2.f(m, min, max, mask)
}
