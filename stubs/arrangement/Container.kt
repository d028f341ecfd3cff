// Stand-in for the invented name arrangement.Container: foundation-layout SizeKt (fill = Modifier.fillMaxSize(), sizeIn = heightIn$default with its mask), each handing on to the real one (through i1.c2_2).
package arrangement

import androidx.compose.ui.Modifier

object Container {
    @JvmField val fill: Modifier = i1.c2_2.c
    @JvmStatic fun sizeIn(m: Modifier, min: Number, max: Number, mask: Int): Modifier = i1.c2_2.f(m, min, max, mask)
}
