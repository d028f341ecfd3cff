// Stand-in for R8's package v3 (androidx.compose.ui.layout) in Kotlin: its minified types as typealiases of the
// real ones, and their minified members as extensions handing on to the real members.
package v3

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

typealias q0_2 = MeasurePolicy
typealias s0_2 = MeasureScope
typealias p0_2 = Measurable
typealias r0_2 = MeasureResult
typealias p_2 = IntrinsicMeasureScope
typealias u_2 = LayoutCoordinates
typealias v0_2 = MultiContentMeasurePolicy
typealias g1_2 = Placeable

/** Measurable.measure(constraints), constraints packed */
fun Measurable.c(constraints: Long): Placeable = measure(Constraints(constraints))

/** Measurable.measure(constraints) */
fun Measurable.c(constraints: Constraints): Placeable = measure(constraints)

/** Placeable.width */
val Placeable.R: Int get() = width

/** Placeable.height */
val Placeable.S: Int get() = height

/** MeasureScope.layout(width, height, alignmentLines, placementBlock) */
fun MeasureScope.v0(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
    layout(width, height, alignmentLines, placementBlock)

/** MeasureScope.layout(width, height, alignmentLines, rulers, placementBlock) */
fun MeasureScope.k0(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, rulers: (androidx.compose.ui.layout.RulerScope.() -> Unit)?, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
    layout(width, height, alignmentLines, rulers, placementBlock)

/** The same, its placement block a Java lambda class (a raw Function1, whose result is ignored). */
@JvmName("k0Any")
fun MeasureScope.k0(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, rulers: (androidx.compose.ui.layout.RulerScope.() -> Unit)?, placementBlock: Placeable.PlacementScope.() -> Any?): MeasureResult =
    layout(width, height, alignmentLines, rulers) { placementBlock(this) }
