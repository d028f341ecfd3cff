// Stand-in for the invented names placement.PlacingScope / placement.PlacedItem used from Kotlin (the library
// placement lambdas R8 merged into app/ui2/ActionLambda.kt): typealiases of androidx.compose.ui.layout's
// Placeable.PlacementScope and Placeable, dpToPx (the Density.roundToPx the scope inherits), and the scope's
// member extensions on Placeable (place, placeRelative, placeWithLayer, placeRelativeWithLayer) in the
// scope-first form the callers use, each handing on to the real one.
package placement

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

typealias PlacingScope = Placeable.PlacementScope
typealias PlacedItem = Placeable

/** Dp.roundToPx() of the scope's density. */
fun Placeable.PlacementScope.dpToPx(dp: Float): Int = Dp(dp).roundToPx()

/** with(scope) { placeable.place(x, y, zIndex) } */
fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** with(scope) { placeable.placeRelative(x, y) } */
fun Placeable.PlacementScope.placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)

/** with(scope) { placeable.placeWithLayer(x, y) } */
fun Placeable.PlacementScope.placeWithLayer(placeable: Placeable, x: Int, y: Int) = placeable.placeWithLayer(x, y)

/** with(scope) { placeable.placeRelativeWithLayer(x, y) } */
fun Placeable.PlacementScope.placeRelativeWithLayer(placeable: Placeable, x: Int, y: Int) =
    placeable.placeRelativeWithLayer(x, y)

/** with(scope) { placeable.place(position) } with the position as a packed IntOffset (x in the high 32 bits). */
fun Placeable.PlacementScope.placeAt(placeable: Placeable, position: Long) =
    placeable.place(IntOffset((position shr 32).toInt(), position.toInt()))
