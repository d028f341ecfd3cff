/*
 * Draws a rounded value bubble with a downward arrow just above a cursor point, with one centered
 * text line per string. Also maps an x position to the nearest evenly spaced data index. The plain
 * drawValueBubble overload only forwards to the DrawScope extension.
 */
package app.ui3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import m4.V

object ValueBubble {
    const val BUBBLE_SIZE = 48f

    fun DrawScope.drawValueBubble(measurer: TextMeasurer, lines: List<String>, cursorX: Float, cursorY: Float, fillColor: Color, contentColor: Color) {
        // An empty list draws nothing. Otherwise the first line uses the 12 sp title style and the
        // rest use the 10 sp style at 80% alpha.
        if (lines.isEmpty()) return
        val titleStyle = TextStyle(color = contentColor, fontSize = 12.sp, fontWeight = FontWeight.V)
        val subtitleStyle = TextStyle(color = contentColor.copy(alpha = 0.8f), fontSize = 10.sp)
        val results = lines.mapIndexed { index, line -> measurer.measure(line, if (index == 0) titleStyle else subtitleStyle) }
        val horizontalPadding = 8.dp.toPx()
        val verticalPadding = 4.dp.toPx()
        val arrowSize = 5.dp.toPx()
        val gap = 3.dp.toPx()
        val bubbleWidth = results.maxOf { it.size.width } + horizontalPadding * 2
        val bubbleHeight = results.sumOf { it.size.height } + verticalPadding * 2
        // Example: on a 300 px canvas, a 100 px bubble at cursorX 20 gets left -30, clamped to 0;
        // a bubble wider than the canvas is pinned to 0. The top sits arrow plus gap above the
        // cursor, but never above 0.
        val left = (cursorX - bubbleWidth / 2).coerceIn(0f, (size.width - bubbleWidth).coerceAtLeast(0f))
        val top = (cursorY - bubbleHeight - arrowSize - gap).coerceAtLeast(0f)
        drawRoundRect(color = fillColor, topLeft = Offset(left, top), size = Size(bubbleWidth, bubbleHeight), cornerRadius = CornerRadius(6.dp.toPx()))
        // The arrow tip follows cursorX but stays two arrow sizes from each bubble edge;
        // coerceAtLeast keeps the range valid for very narrow bubbles.
        val arrowX = cursorX.coerceIn(left + arrowSize * 2, (left + bubbleWidth - arrowSize * 2).coerceAtLeast(left + arrowSize * 2))
        drawPath(Path().apply { moveTo(arrowX - arrowSize, top + bubbleHeight); lineTo(arrowX + arrowSize, top + bubbleHeight); lineTo(arrowX, top + bubbleHeight + arrowSize); close() }, color = fillColor)
        var textTop = top + verticalPadding
        results.forEach { layout -> drawText(layout, topLeft = Offset(left + (bubbleWidth - layout.size.width) / 2, textTop)); textTop += layout.size.height }
    }

    /** [drawValueBubble] drawn into [density], under the parameter names the contribution chart's draw lambda passes. */
    @JvmName("drawValueBubbleInto")
    fun drawValueBubble(
        density: DrawScope, textMeasurer: TextMeasurer, lines: List<String>, centerX: Float, tipY: Float, background: Color,
        foreground: Color,
    ) = density.drawValueBubble(textMeasurer, lines, centerX, tipY, background, foreground)

    @JvmStatic
    fun nearestIndex(x: Float, left: Float, right: Float, size: Int): Int =
        if (size <= 1) 0 else Math.round((x - left) / ((right - left) / (size - 1))).coerceIn(0, size - 1)
}
