// Stand-in for the invented name app.draw.DrawArea (androidx.compose.ui.graphics.drawscope.DrawScope) as the contribution
// chart's draw lambda (app/actions/ContributionChartLambda.kt) uses it from Kotlin: the typealias, size and toPx read in
// R8's form (packed Long, Float dp), DrawScope.drawLine/drawRoundRect called in their R8 `$default` form (scope first,
// the default mask last: a set bit takes the real default), and the packed IntSize of a TextLayoutResult shifted and
// masked as a Long (those two extensions are in stubs/app/actions/Aliases.kt, the caller's package); each hands on
// to the real member.
package app.draw

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

typealias DrawArea = DrawScope

/** DrawScope.size, packed (width in the high 32 bits). */
fun DrawScope.size(): Long = size.packedValue

/** Density.toPx(Dp) with the dp value as a Float. */
fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()

/** DrawScope.drawLine(color, start, end, strokeWidth, cap) into [scope]; mask bits 3 and 4 take the default width and cap. */
fun DrawScope.Companion.drawLine(
    scope: DrawScope, color: Color, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int,
) = scope.drawLine(
    color, Offset(start), Offset(end),
    if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
    if (mask and 16 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
)

/** DrawScope.drawRoundRect(color, topLeft, size, cornerRadius, style) into [scope]; mask bit 4 takes the default style (Fill). */
fun DrawScope.Companion.drawRoundRect(
    scope: DrawScope, color: Color, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int,
) = scope.drawRoundRect(
    color, Offset(topLeft), Size(size), CornerRadius(cornerRadius), if (mask and 16 != 0 || style == null) Fill else style,
)
