/*
 * Draws a bar chart of counts into a DrawScope: one equal-width slot per entry, scaled so the
 * largest count fills the height below a top padding. The index held in highlight picks the
 * selected column. That column gets a rounded background, the other bars are dimmed, and a tooltip
 * shows its value with the suffix and its label. With no valid selection, a hint string is drawn
 * at the top left instead. This class only reads highlight, so whoever writes it controls the
 * selection.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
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
import app.theme.ThemeColors
import app.i18n.Strings as StringsRes

class BarChartDrawer(
    private val counts: List<Int>,
    private val colors: ThemeColors,
    private val textMeasurer: TextMeasurer,
    private val suffix: String,
    private val labels: List<String>,
    private val highlight: MutableIntState,
    private val highlightColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // An empty list draws nothing, which also keeps the slot width below from dividing by
        // zero.
        if (counts.isEmpty()) return
        with(scope) {
            val top = ChartTopPadding.toPx()
            val chartHeight = size.height - top
            // max is at least 1, so all-zero counts give zero-height bars instead of a division by
            // zero. With counts 2, 4 and 0 and a chart height of 100 px, the bars are 50, 100 and
            // 0 px tall.
            val max = (counts.maxOrNull() ?: 1).coerceAtLeast(1)
            val slot = size.width / counts.size
            // Each bar takes 70% of its slot and is centered in it. A 300 px width with three
            // counts gives 100 px slots and 70 px bars inset 15 px on each side. The 1 px floor
            // keeps bars drawable on very narrow charts.
            val barW = (slot * 0.7f).coerceAtLeast(1f)
            // Background of the selected column
            val selected = highlight.intValue
            if (selected >= 0 && selected < counts.size) {
                val radius = 3.dp.toPx()
                drawRoundRect(
                    color = colors.selection,
                    topLeft = Offset(highlight.intValue * slot, top),
                    size = Size(slot, chartHeight),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
            drawLine(
                color = colors.divider,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1f
            )
            counts.forEachIndexed { index, count ->
                val barH = count * chartHeight / max
                var barColor = highlightColor
                // Dim the other bars while one is selected
                if (highlight.intValue >= 0 && index != highlight.intValue) {
                    barColor = barColor.copy(alpha = 0.55f)
                }
                if (count > 0) {
                    val radius = 1.5.dp.toPx()
                    drawRoundRect(
                        color = barColor,
                        topLeft = Offset((slot - barW) / 2 + index * slot, size.height - barH),
                        size = Size(barW, barH),
                        cornerRadius = CornerRadius(radius, radius)
                    )
                }
            }
            val active = highlight.intValue
            if (active >= 0 && active < counts.size) {
                val value = counts[highlight.intValue]
                val valueText = "$value$suffix"
                val label = labels.getOrNull(highlight.intValue)
                // The tooltip is anchored at the selected column's center and at the top of its
                // bar; a null or blank label leaves only the value line.
                drawValueTooltip(
                    textMeasurer,
                    listOfNotNull(valueText, label?.takeIf { it.isNotBlank() }),
                    (highlight.intValue + 0.5f) * slot,
                    size.height - chartHeight * value / max,
                    colors.surface,
                    colors.textPrimary
                )
            } else {
                drawText(
                    textMeasurer,
                    StringsRes.get("点按或长按柱子查看数值"),
                    topLeft = Offset(0f, 4.dp.toPx()),
                    style = TextStyle(color = colors.textSecondary, fontSize = 10.sp)
                )
            }
        }
    }
}
