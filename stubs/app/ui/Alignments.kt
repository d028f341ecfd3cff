// Stand-in for the invented name app.ui.Alignments: foundation-layout Arrangement values (center, start, top) and spacedBy(space.dp), each handing on to the real one (through i1.j_2).
package app.ui

import androidx.compose.foundation.layout.Arrangement

object Alignments {
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun spacedBy(space: Number): Arrangement.HorizontalOrVertical = i1.j_2.g(space)
}
