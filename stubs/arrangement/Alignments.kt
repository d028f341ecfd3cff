// Stand-in for the invented name arrangement.Alignments: Arrangement.spacedBy(space.dp) of foundation-layout, each handing on to the real one (through i1.j_2).
package arrangement

import androidx.compose.foundation.layout.Arrangement

object Alignments {
    @JvmStatic fun spacedBy(space: Number): Arrangement.HorizontalOrVertical = i1.j_2.g(space)
}
