// Stand-in for the invented names of foundation-layout / ui-layout types and functions that Kotlin code imports
// from package layout: typealiases of the real types (the weight element is i1.f1_2, since LayoutWeightElement
// is not public), and the functions the real library keeps out of reach from Kotlin (columnMeasurePolicy,
// rowMeasurePolicy and maybeCachedBoxMeasurePolicy are internal, spacedBy a member of Arrangement), each handing on
// to the real one.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.height as realHeight
import androidx.compose.foundation.layout.heightIn as realHeightIn

typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
typealias LayoutWeightElement = i1.f1_2
typealias WeightElement = i1.f1_2
typealias WeightModifier = i1.f1_2
typealias BoxMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias ColumnMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias RowMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias HorizontalArrangement = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias SpacedArrangement = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias FillModifier = androidx.compose.ui.Modifier

/** Placeable.PlacementScope, and its member Placeable.place(x, y, zIndex) called with the placeable first. */
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

fun androidx.compose.ui.layout.Placeable.PlacementScope.place(
    placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int, zIndex: Float,
) = placeable.place(x, y, zIndex)

/** Arrangement.spacedBy(space.dp). */
fun spacedBy(space: Number) = i1.j_2.g(space)

/** Modifier.height(height.dp), the height given as a plain number. */
fun androidx.compose.ui.Modifier.height(height: Number): androidx.compose.ui.Modifier =
    then(androidx.compose.ui.Modifier.realHeight(androidx.compose.ui.unit.Dp(height.toFloat())))

/** Modifier.heightIn(min.dp, max.dp), the bounds given as plain numbers; a bound left out stays unspecified. */
fun androidx.compose.ui.Modifier.heightIn(min: Number = Float.NaN, max: Number = Float.NaN): androidx.compose.ui.Modifier =
    then(androidx.compose.ui.Modifier.realHeightIn(androidx.compose.ui.unit.Dp(min.toFloat()), androidx.compose.ui.unit.Dp(max.toFloat())))

/** foundation-layout columnMeasurePolicy(arrangement, alignment) (internal in the library). */
fun columnMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int) =
    rowOrColumnPolicy(arrangement, alignment, composer, changed)

/** foundation-layout rowMeasurePolicy(arrangement, alignment) (internal in the library). */
fun rowMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int) =
    rowOrColumnPolicy(arrangement, alignment, composer, changed)

/** foundation-layout maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) (internal in the library). */
fun maybeCachedBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
    i1.o_2.d(alignment, propagateMinConstraints)
