// Stand-in for the invented name app.io.Session: androidx.compose.ui.graphics.drawscope.DrawContext, as the R8 outline
// StringFormatKt.advanceSession uses it (the tail of DrawScope.withTransform: drawContext.canvas.restore(), then
// drawContext.size = the size saved before the transform); tracker/reset/advance hand on to the real members.
package app.io

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

typealias Session = DrawContext

/** DrawContext.canvas */
fun DrawContext.tracker(): Canvas = canvas

/** Canvas.restore() */
fun Canvas.reset() = restore()

/** DrawContext.size = Size(packed) (the packed Size value, width in the high 32 bits) */
fun DrawContext.advance(amount: Long) {
    size = Size(Float.fromBits((amount ushr 32).toInt()), Float.fromBits(amount.toInt()))
}
