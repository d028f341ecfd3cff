package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.dp

/** Room above the tallest bar of a [BarChartDrawer] chart, for the hint line and the value tooltip. */
val ChartTopPadding = 24.dp

/** The value tooltip of a bar chart: the app's value bubble over the selected bar ([ValueBubble.drawValueBubble]). */
fun DrawScope.drawValueTooltip(textMeasurer: TextMeasurer, lines: List<String>, x: Float, y: Float, background: Color, textColor: Color) =
    with(ValueBubble) { drawValueBubble(textMeasurer, lines, x, y, background, textColor) }
