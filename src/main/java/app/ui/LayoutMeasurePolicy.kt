/*
 * Measures a layout in one of three ways picked by kind, and each way ends in a
 * MeasureScope.layout call whose placement block positions the children. Kind 0 sizes to an
 * optional child tagged "text", kind 1 fills the maximum constraints and hands the unmeasured
 * children to its placement block, and any other kind measures every child and stacks their
 * heights at full width.
 */
package app.ui

import app.dispatch.Alignment
import app.layout.IntrinsicSize
import app.layout.LayoutId
import app.layout.Measurable
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.layout.Placeable
import app.ui2.ActionLambda
import app.units.ChartChrome

class LayoutMeasurePolicy(@JvmField val kind: Int, @JvmField val arg: Any?) : MeasurePolicy {
  override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
    when (kind) {
      0 -> {
        // The "text" child is only measured when a slot is present.
        val textPlaceable: Placeable? = if (arg != null) {
          // first throws NoSuchElementException if arg is set but no child has the id "text".
          measurables.first { LayoutId.of(it) == "text" }.measure(ChartChrome.copy(constraints, 0, 0, 0, 0, 11))
        } else {
          null
        }
        val width = maxOf(textPlaceable?.width ?: 0, 0)
        val minHeight = measureScope.roundToPx(ChartDefaults.Spacing)
        val textHeight = textPlaceable?.height ?: 0
        // For example, with a text child 20 px tall and DurationMs converting to 8 px, height is
        // the larger of minHeight and 28.
        val height = maxOf(minHeight, measureScope.toPixels(ChartDefaults.DurationMs) + textHeight)
        val firstBaseline = textPlaceable?.get(IntrinsicSize.first)
        val lastBaseline = textPlaceable?.get(IntrinsicSize.last)
        val textPlacement = TextPlacement(textPlaceable, null, measureScope, width, height, firstBaseline, lastBaseline)
        return measureScope.layout(width, height, Alignment.EMPTY, textPlacement)
      }
      1 -> {
        val width = ChartChrome.maxWidth(constraints)
        val height = ChartChrome.maxHeight(constraints)
        return measureScope.layout(width, height, Alignment.EMPTY, ActionLambda(15, measurables, this))
      }
      else -> {
        val placeables = measurables.map { it.measure(ChartChrome.copy(constraints, 0, 0, 0, 0, 11)) }
        val width = ChartChrome.maxWidth(constraints)
        val height = placeables.sumOf { it.height }
        // In this case arg must be an ArrayList, and it goes to the placement block together with
        // the measured placeables.
        return measureScope.layout(width, height, Alignment.EMPTY, ActionLambda(23, arg as ArrayList<*>, placeables))
      }
    }
  }
}
