// Stand-in for the invented name i1.SizeModifiers: foundation-layout Modifier.fillMaxSize() (fillMaxSize), each handing on to the real one (through i1.c2_2).
package i1

import androidx.compose.ui.Modifier

object SizeModifiers {
    @JvmField val fillMaxSize: Modifier = c2_2.c
}
