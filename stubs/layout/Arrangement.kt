// Stand-in for the invented name layout.Arrangement: androidx.compose.foundation.layout.Arrangement's Start and Top (under
// either spelling), Center (center) and spacedBy(space.dp), each handing on to the real one.
package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmField val Start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val Top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val center: RealArrangement.HorizontalOrVertical = RealArrangement.Center
    @JvmStatic fun spacedBy(space: Number): RealArrangement.HorizontalOrVertical = i1.j_2.g(space)
}
