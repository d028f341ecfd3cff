// Stand-in for the invented name i1.LayoutKt: foundation-layout Modifier.size, each handing on to the real one (through i1.c2_2).
package i1

import androidx.compose.ui.Modifier

object LayoutKt {
    @JvmStatic fun size(m: Modifier, size: Number): Modifier = c2_2.l(m, size)
}
