// Stand-in for the invented name app.layout.SizeModifiers: foundation-layout Modifier.height, each handing on to the real one (through i1.c2_2).
package app.layout

import androidx.compose.ui.Modifier

object SizeModifiers {
    @JvmStatic fun height(m: Modifier, height: Number): Modifier = i1.c2_2.d(m, height)
}
