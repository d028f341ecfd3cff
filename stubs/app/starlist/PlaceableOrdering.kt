// Stand-in for the invented name app.starlist.PlaceableOrdering: foundation's measureWithTextRangeMeasureConstraints
// (BasicText.kt, a function the library keeps private: it measures the link children of a text at their ranges).
// Plain stand-in; it serves only app/ui2/ActionLambda.kt's case 15 (LinksTextMeasurePolicy's placement), a library
// case the app never runs.
package app.starlist

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object PlaceableOrdering {
    /** The measured link children with where each goes; none measured here (null). */
    @JvmStatic
    fun order(measurables: List<*>, shouldMeasureLinks: Function0<*>): List<Pair<Placeable, (() -> IntOffset)?>>? = null
}
