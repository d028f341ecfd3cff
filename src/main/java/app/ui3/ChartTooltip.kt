package app.ui3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Room above the tallest bar of a [BarChartDrawer] chart, for the hint line and the value tooltip. */
val ChartTopPadding = 24.dp

/**
 * Draws the value tooltip of a bar chart: [lines] in a rounded box of [background], centred over
 * [x] and sitting just above [y] (the top of the selected bar), kept inside the chart's width and
 * below its top edge.
 */
fun DrawScope.drawValueTooltip(
    textMeasurer: TextMeasurer,
    lines: List<String>,
    x: Float,
    y: Float,
    background: Color,
    textColor: Color,
) {
    if (lines.isEmpty()) return
    val style = TextStyle(color = textColor, fontSize = 11.sp)
    val layouts = lines.map { textMeasurer.measure(it, style) }
    val padH = 6.dp.toPx()
    val padV = 3.dp.toPx()
    val gap = 4.dp.toPx()
    val boxW = layouts.maxOf { it.size.width } + padH * 2
    val boxH = layouts.sumOf { it.size.height } + padV * 2
    val left = (x - boxW / 2).coerceIn(0f, (size.width - boxW).coerceAtLeast(0f))
    val top = (y - boxH - gap).coerceAtLeast(0f)
    val radius = 4.dp.toPx()
    drawRoundRect(
        color = background,
        topLeft = Offset(left, top),
        size = Size(boxW, boxH),
        cornerRadius = CornerRadius(radius, radius),
    )
    var lineTop = top + padV
    for (layout in layouts) {
        drawText(layout, topLeft = Offset(left + (boxW - layout.size.width) / 2, lineTop))
        lineTop += layout.size.height
    }
}
