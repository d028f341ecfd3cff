// Stand-in for the invented name i1.Alignments: Arrangement.spacedBy(space.dp) of foundation-layout (center), each handing on to the real one (through i1.j_2).
package i1

import androidx.compose.foundation.layout.Arrangement

object Alignments {
    @JvmStatic fun center(space: Number): Arrangement.HorizontalOrVertical = j_2.g(space)
}
