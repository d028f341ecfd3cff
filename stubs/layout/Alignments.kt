// Stand-in for the invented name layout.Alignments (Arrangement values despite the name): start = Arrangement.Start,
// top and c = Arrangement.Top, align(n) = Arrangement.spacedBy(n.dp), each handing on to the real one.
package layout

import androidx.compose.foundation.layout.Arrangement

object Alignments {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun align(space: Number): Arrangement.HorizontalOrVertical = i1.j_2.g(space)
}
