// Stand-in for the invented name app.foundation.SizeModifiers: foundation-layout SizeKt (fillMaxWidth as fillWidth, height, heightIn(min), size; Base = Modifier.fillMaxSize()), each handing on to the real one (through i1.c2_2).
package app.foundation

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

object SizeModifiers {
    @JvmField val Base: Modifier = i1.c2_2.c
    @JvmStatic fun fillWidth(m: Modifier, fraction: Number): Modifier = i1.c2_2.c(m, fraction)
    @JvmStatic fun height(m: Modifier, height: Number): Modifier = i1.c2_2.d(m, height)
    @JvmStatic fun size(m: Modifier, size: Number): Modifier = i1.c2_2.l(m, size)
    @JvmStatic fun heightIn(m: Modifier, min: Number): Modifier = m.heightIn(min = min.toFloat().dp)
}
