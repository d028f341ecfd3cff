// Stand-in for the invented name app.ui.SizeModifiers: foundation-layout SizeKt (fill = fillMaxWidth(fraction), fillModifier = Modifier.fillMaxSize(), height, width), each handing on to the real one (through i1.c2_2).
package app.ui

import androidx.compose.ui.Modifier

object SizeModifiers {
    @JvmField val fillModifier: Modifier = i1.c2_2.c
    @JvmStatic fun fill(m: Modifier, fraction: Number): Modifier = i1.c2_2.c(m, fraction)
    @JvmStatic fun height(m: Modifier, height: Number): Modifier = i1.c2_2.d(m, height)
    @JvmStatic fun width(m: Modifier, width: Number): Modifier = i1.c2_2.p(m, width)
}
