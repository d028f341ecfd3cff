/*
 * Measures and places three kinds of layout, chosen by variant. Variant 0 lays a badge over an
 * anchor and keeps the anchor's size and baselines. Variant 1 wraps children into rows. Any other
 * value builds a message row with text, an optional action and an optional dismiss control. The
 * badge and message layouts tell children apart by layoutId, while the row layout keeps running
 * totals in Ref.IntRef holders and lists that flushRow updates each time a row closes.
 */
package app.ui

import androidx.datastore.preferences.protobuf.e1_2
import checks.Failures
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import layout.AlignmentLines
import layout.LayoutIds
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import placement.PlacementBlock
import tokens.AlignmentDefaults
import unit.Constraints

/**
 * BADGE is a shared instance for variant 0.
 */
class NotificationMeasurePolicy(val variant: Int) : MeasurePolicy {

    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        when (variant) {
            0 -> {
                for (i in measurables.indices) {
                    val badgeMeasurable = measurables[i]
                    // The first child with the badge id is measured before the anchor is looked
                    // for; the anchor then gets the incoming constraints unchanged.
                    if (LayoutIds.layoutId(badgeMeasurable) == "badge") {
                        val badge = badgeMeasurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 11))
                        for (j in measurables.indices) {
                            val anchorMeasurable = measurables[j]
                            if (LayoutIds.layoutId(anchorMeasurable) == "anchor") {
                                val anchor = anchorMeasurable.measure(constraints)
                                val firstBaselineLine = AlignmentLines.firstBaseline
                                val firstBaseline = anchor.get(firstBaselineLine)
                                val lastBaselineLine = AlignmentLines.lastBaseline
                                val lastBaseline = anchor.get(lastBaselineLine)
                                // The layout takes the anchor's size and exposes its first and
                                // last baselines, so a parent that aligns by baseline lines up
                                // with the anchor; the placement block receives both the badge and
                                // the anchor.
                                return scope.layout(
                                    anchor.width,
                                    anchor.height,
                                    mapOf(
                                        firstBaselineLine to firstBaseline,
                                        lastBaselineLine to lastBaseline,
                                    ),
                                    PlacementBlock(badge, scope, anchor, 3),
                                )
                            }
                        }
                        // Reached when a badge exists but no anchor does; the next line throws, so
                        // measurement ends in an exception.
                        Failures.noSuchElement("Collection contains no element matching the predicate.")
                        throw e1_2(0)
                    }
                }
                // Reached when no child has the badge id; measurement again ends by throwing.
                Failures.noSuchElement("Collection contains no element matching the predicate.")
                throw e1_2(0)
            }
            1 -> {
                val rows = ArrayList<Any?>()
                val rowHeights = ArrayList<Any?>()
                val rowYs = ArrayList<Any?>()
                val maxWidth = Ref.IntRef()
                val totalHeight = Ref.IntRef()
                val currentRow = ArrayList<Any?>()
                val currentRowWidth = Ref.IntRef()
                val currentRowHeight = Ref.IntRef()
                val spacing = Defaults.itemSpacing
                // Rows fill greedily. With max width 100, spacing 8 and children 40, 40 and 30,
                // the second child fits (8 + 40 + 40 = 88), but the third would need 126, so it
                // starts a new row; the rows are 88 and 30 wide.
                for (i in measurables.indices) {
                    val placeable = measurables[i].measure(constraints)
                    if (currentRow.isNotEmpty()) {
                        val rowWidth = currentRowWidth.element
                        // Only a non-empty row is checked, so a child wider than the maximum still
                        // starts a row of its own.
                        if (scope.roundToPx(spacing) + rowWidth + placeable.width > Constraints.maxWidth(constraints)) {
                            flushRow(rows, totalHeight, scope, currentRow, rowHeights, currentRowHeight, rowYs, maxWidth, currentRowWidth)
                        }
                    }
                    // After a flush the row is empty, so no spacing is added before its first
                    // child.
                    if (currentRow.isNotEmpty()) {
                        val rowWidth = currentRowWidth.element
                        currentRowWidth.element = scope.roundToPx(spacing) + rowWidth
                    }
                    currentRow.add(placeable)
                    currentRowWidth.element += placeable.width
                    currentRowHeight.element = max(currentRowHeight.element, placeable.height)
                }
                // Flushes the last, partly filled row; with no children no row exists, and the
                // size falls back to the minimum constraints.
                if (currentRow.isNotEmpty()) {
                    flushRow(rows, totalHeight, scope, currentRow, rowHeights, currentRowHeight, rowYs, maxWidth, currentRowWidth)
                }
                val width = max(maxWidth.element, Constraints.minWidth(constraints))
                val height = max(totalHeight.element, Constraints.minHeight(constraints))
                return scope.layout(width, height, emptyMap(), FlowRowPlacement(rows, scope, width, rowYs))
            }
            else -> {
                // The width is capped by both the incoming maximum and the maxWidth token; a
                // missing action or dismiss counts as zero size.
                val width = min(Constraints.maxWidth(constraints), scope.roundToPx(SpacingSmall.maxWidth))
                val action = measurables.firstOrNull { LayoutIds.layoutId(it) == "action" }?.measure(constraints)
                val dismiss = measurables.firstOrNull { LayoutIds.layoutId(it) == "dismissAction" }?.measure(constraints)
                val actionWidth = action?.width ?: 0
                val actionHeight = action?.height ?: 0
                val dismissWidth = dismiss?.width ?: 0
                val dismissHeight = dismiss?.height ?: 0
                // End spacing is reserved only when there is no dismiss control: width 300, action
                // 80, no dismiss and end spacing 16 give 204. The result is then raised to at
                // least the minimum width.
                val textMaxWidth = (width - actionWidth - dismissWidth - if (dismissWidth == 0) scope.roundToPx(SpacingSmall.textEndSpacing) else 0)
                    .coerceAtLeast(Constraints.minWidth(constraints))
                for (i in measurables.indices) {
                    val textMeasurable = measurables[i]
                    if (LayoutIds.layoutId(textMeasurable) == "text") {
                        val text = textMeasurable.measure(Constraints.copy(constraints, 0, textMaxWidth, 0, 0, 9))
                        val firstBaselineLine = AlignmentLines.firstBaseline
                        val firstBaseline = text.get(firstBaselineLine)
                        val lastBaseline = text.get(AlignmentLines.lastBaseline)
                        // The dismiss control sits flush with the right edge, and the action sits
                        // immediately to its left.
                        val dismissX = width - dismissWidth
                        val actionX = dismissX - actionWidth
                        val height: Int
                        val textY: Int
                        val actionY: Int
                        // A single line when both baselines match or one of them is missing
                        if (firstBaseline == lastBaseline ||
                            firstBaseline == Int.MIN_VALUE || lastBaseline == Int.MIN_VALUE
                        ) {
                            height = max(
                                scope.roundToPx(AlignmentDefaults.singleLineHeight),
                                max(actionHeight, dismissHeight)
                            )
                            // The text is centred, and the action is shifted so its first baseline
                            // matches the text's. Height 48 and text height 20 give textY 14; a
                            // text baseline of 15 and an action baseline of 18 then give actionY
                            // 11. An action without a baseline stays at 0.
                            textY = (height - text.height) / 2
                            actionY = if (action != null) {
                                val actionBaseline = action.get(firstBaselineLine)
                                if (actionBaseline != Int.MIN_VALUE) firstBaseline + textY - actionBaseline else 0
                            } else {
                                0
                            }
                        } else {
                            // For several lines, the text moves so its first baseline lands at
                            // firstBaselineOffset. The height grows past twoLineHeight if the
                            // text's bottom needs more room, and the action is centred.
                            textY = scope.roundToPx(SpacingSmall.firstBaselineOffset) - firstBaseline
                            height = max(scope.roundToPx(AlignmentDefaults.twoLineHeight), text.height + textY)
                            actionY = if (action != null) (height - action.height) / 2 else 0
                        }
                        val dismissY = if (dismiss != null) (height - dismiss.height) / 2 else 0
                        return scope.layout(
                            width,
                            height,
                            emptyMap(),
                            SnackbarPlacement(text, textY, dismiss, dismissX, dismissY, action, actionX, actionY),
                        )
                    }
                }
                Failures.noSuchElement("Collection contains no element matching the predicate.")
                throw e1_2(0)
            }
        }
    }

    companion object {
        @JvmField
        val BADGE = NotificationMeasurePolicy(0)

        /**
         * Spacing goes above every row except the first, and the row's y is the running total
         * after that spacing; the total then grows by the row height. Rows of height 20 and 30
         * with line spacing 4 get y values 0 and 24 and a total of 54. The working row, width and
         * height reset afterwards.
         */
        @JvmStatic
        fun flushRow(
            rows: ArrayList<Any?>,
            totalHeight: Ref.IntRef,
            scope: MeasureScope,
            currentRow: ArrayList<Any?>,
            rowHeights: ArrayList<Any?>,
            currentRowHeight: Ref.IntRef,
            rowYs: ArrayList<Any?>,
            maxWidth: Ref.IntRef,
            currentRowWidth: Ref.IntRef,
        ) {
            val lineSpacing = Defaults.lineSpacing
            if (rows.isNotEmpty()) {
                val y = totalHeight.element
                totalHeight.element = scope.roundToPx(lineSpacing) + y
            }
            rows.add(0, currentRow.toList())
            rowHeights.add(currentRowHeight.element)
            rowYs.add(totalHeight.element)
            totalHeight.element += currentRowHeight.element
            maxWidth.element = max(maxWidth.element, currentRowWidth.element)
            currentRow.clear()
            currentRowWidth.element = 0
            currentRowHeight.element = 0
        }
    }
}
