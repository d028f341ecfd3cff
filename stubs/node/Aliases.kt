// Stand-in for invented names of package node used from Kotlin: ContentDrawer is
// androidx.compose.ui.graphics.drawscope.ContentDrawScope; the extensions hand on to its real members
// (drawLine with packed Offsets, drawRect of a brush, drawContext, Dp.toPx).
package node

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.dp

typealias ContentDrawer = ContentDrawScope

/** DrawScope.drawLine with both ends as packed Offsets (x in the high 32 bits, y in the low). */
fun ContentDrawScope.drawLine(color: Color, start: Long, end: Long, strokeWidth: Float) =
    drawLine(color, unpackOffset(start), unpackOffset(end), strokeWidth)

/** DrawScope.drawRect filled with [brush] over the whole size. */
fun ContentDrawScope.drawShape(brush: androidx.compose.ui.graphics.Brush) = drawRect(brush)

/** DrawScope.drawContext. */
val ContentDrawScope.drawScope: DrawContext get() = drawContext

/** DrawContext.size as its packed value. */
fun DrawContext.size(): Long = size.packedValue

/** Density.toPx of a whole number of dp. */
fun ContentDrawScope.toPx(dp: Int): Float = dp.dp.toPx()

private fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
