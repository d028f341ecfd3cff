// Stand-in for the invented name app.text.TextDrawing: androidx.compose.ui.text's DrawScope.drawText(TextLayoutResult,
// topLeft = ...) called with the scope first and the offset packed, handing on to the real one.
package app.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

object TextDrawing {
    @JvmStatic
    fun drawText(scope: DrawScope, layout: TextLayoutResult, topLeft: Long) = scope.drawText(layout, topLeft = Offset(topLeft))
}
