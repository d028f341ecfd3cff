/*
 * Places three measured items across a row that is boxHeight tall: a leading placeable on the
 * left, a label kept between the leading inset and the suffix, and the suffix flush right.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class PlaceBlock(
    val placeable: Placeable,
    val boxHeight: Int,
    val label: Placeable,
    val suffix: Placeable,
    val constraints: Long,
    val density: MeasureScope,
    val measurePolicy: AppBarMeasurePolicy,
    ignoredFirst: Int,
    ignoredSecond: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) = scope.run {
        val h = boxHeight
        // The leading item is vertically centred at x 0. With boxHeight 56 and a 24 px item, y is
        // 16.
        placeable.place(0, (h - placeable.height) / 2)
        val leading = maxOf(density.roundToPx(AppBarSpacing.Horizontal), placeable.width)
        val trailing = suffix.width
        val maxWidth = Constraints(constraints).maxWidth
        val naturalX = LayoutDirection.Ltr.run {
            // The factor 1 + -1f is 0, so naturalX is 0 whatever the widths.
            Math.round((1 + -1f) * ((maxWidth - label.width) / 2f))
        }
        // Keeps the label clear of the leading inset and of the suffix.
        val x = when {
            // With leading 40 and naturalX 0, the label moves to 40. If it would run into the
            // suffix instead, it shifts left so that it ends at maxWidth minus the suffix width.
            naturalX < leading -> naturalX + (leading - naturalX)
            naturalX + label.width > maxWidth - trailing -> naturalX + (maxWidth - trailing - (naturalX + label.width))
            else -> naturalX
        }
        val baseline = (h - label.height) / 2
        // Any arrangement other than Center or Bottom puts the label at the top, at y 0.
        val y = when (measurePolicy.titleVerticalArrangement) {
            Arrangement.Center -> baseline
            Arrangement.Bottom -> h - label.height
            else -> 0
        }
        label.place(x, y)
        suffix.place(maxWidth - suffix.width, (h - suffix.height) / 2)
    }
}
