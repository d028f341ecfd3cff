/*
 * Holds one of two behaviours, picked by whichever constructor ran. Kind 0 builds a DragScope from
 * the stored animation pieces, starts NumberConverter.animate with it and keeps it in the ref so
 * later callers can reach it. Kind 1 draws a commit bar chart into a DrawArea: a baseline, a
 * highlight behind the selected slot, a bar or tick per point, optional labels, and a value bubble
 * for the selected point. The fields are stored untyped, so each branch casts them back to what
 * its constructor put there.
 */
package app.actions

import app.ranges.ApiUtilsKt
import app.dispatch.MutableListUtils
import app.draw.DrawArea
import app.draw.*
import app.ui3.IssueUiUtils as NumberText
import app.graphics.ColorUtils
import app.state.IntValueState
import androidx.compose.runtime.MutableIntState as MutableIntValueState
import app.text.LabelMeasurer
import app.text.TextDrawing
import app.text.TextLayout
import app.theme.ThemeColors
import app.i18n.Strings
import app.ui3.ValueBubble
import com.pelbevex.data.ContributionPoint
import kotlin.jvm.internal.Ref
import kotlin.math.min
import app.state.intValue

class ContributionChartLambda : Function1<Any?, Any?> {
    private val kind: Int
    /**
     * In kind 0 these fields hold other objects: points is the ref, segments the initial value,
     * config the TaskRunner, label the spec, selection the AnimatedFloat and maxCommits the
     * callback.
     */
    private val points: Any?
    private val spacing: Float
    private val segments: Any?
    private val config: Any?
    private val label: Any?
    private val selection: Any?
    private val maxCommits: Any?

    constructor(
        points: List<*>,
        spacing: Float,
        segments: List<*>,
        config: ThemeColors,
        label: LabelMeasurer,
        selection: IntValueState,
        maxCommits: Long?
    ) {
        kind = 1
        this.points = points
        this.spacing = spacing
        this.segments = segments
        this.config = config
        this.label = label
        this.selection = selection
        this.maxCommits = maxCommits
    }

    constructor(
        ref: Ref.ObjectRef<Any?>,
        initialValue: Any?,
        taskRunner: TaskRunner,
        spec: VectorValue,
        animatedFloat: AnimatedFloat,
        spacing: Float,
        callback: Function1<Any?, Any?>
    ) {
        kind = 0
        points = ref
        segments = initialValue
        config = taskRunner
        label = spec
        selection = animatedFloat
        this.spacing = spacing
        maxCommits = callback
    }

    // Packs two floats into one long, x in the high 32 bits.
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    override fun invoke(input: Any?): Any {
        // Only 0 selects the animation branch; every other kind value draws the chart.
        when (kind) {
            0 -> {
                val ref = points as Ref.ObjectRef<Any?>
                val taskRunner = config as TaskRunner
                val spec = label as VectorValue
                val animatedFloat = selection as AnimatedFloat
                val callback = maxCommits as Function1<Any?, Any?>
                val longValue = input as Long
                val converter = taskRunner.converter()
                val targetValue = taskRunner.targetValue()
                val callbackObj = Callback(0, animatedFloat)
                val drag = DragScope(segments, converter, spec, longValue, targetValue, longValue, callbackObj)
                NumberConverter.animate(drag, longValue, spacing, taskRunner, animatedFloat, callback)
                // The ref is set after animate has been started, so it holds the new DragScope
                // once this call returns.
                ref.element = drag
            }
            else -> {
                val points = points as List<ContributionPoint>
                val segments = segments as List<*>
                val config = config as ThemeColors
                val measurer = label as LabelMeasurer
                val chartSelection = selection as MutableIntValueState
                val maxVal = maxCommits as Long?
                val density = input as DrawArea
                // Slot width per point is the width from the high 32 bits of the packed size,
                // divided by the point count; 400 px over 10 points gives step 40. With no points,
                // the step is infinite or NaN, and indexing the selection below throws.
                val step = Float.fromBits((density.size() shr 32).toInt()) / points.size
                val lineWidth = density.toPx(2f)
                val maxBarWidth = density.toPx(24f)
                // The bar leaves at least lineWidth of gap in its slot and never exceeds 24 dp. At
                // density 2 with step 40, this is min(40 - 4, 48) = 36; with step 3 it is 0, and
                // zero-width bars are skipped later.
                val barWidth = min((step - lineWidth).coerceAtLeast(0f), maxBarWidth)
                // spacing is treated as dp and becomes the tallest a bar can be; every bar height
                // is scaled against it.
                val radius = density.toPx(spacing)
                // Labels are drawn only when there are few points and every label fits its slot.
                val withSegs = points.size <= 8 && run {
                    val labelList = MutableListUtils.toMutableListCopy(segments)
                    labelList.all { seg ->
                        val layout = seg as TextLayout
                        // A label fits when its integer width, taken from the high 32 bits of its
                        // size, plus 4 dp of padding is no more than the slot width.
                        density.toPx(4f) + (layout.size shr 32).toInt() <= step
                    }
                }
                val width = Float.fromBits((density.size() shr 32).toInt())
                // The low 32 bits hold the height as raw float bits; y = height is the chart's
                // bottom edge, where the baseline is drawn.
                val height = Float.fromBits((density.size() and 0xFFFFFFFFL).toInt())
                DrawArea.drawLine(
                    density,
                    config.gridColor,
                    pack(0f, height),
                    pack(width, height),
                    0f,
                    0,
                    504
                )
                val cornerRadius = density.toPx(3f)
                // The highlight covers the selected slot over the full height, starting at
                // selection × step.
                DrawArea.drawRoundRect(
                    density,
                    config.highlightColor,
                    pack(chartSelection.intValue() * step, 0f),
                    pack(step, height),
                    pack(cornerRadius, cornerRadius),
                    null,
                    240
                )
                // The selection must be a valid index into points; otherwise this throws.
                val point = points[chartSelection.intValue()]
                val commits = point.commits
                val highlightBarHeight = (if (commits != null && commits > 0L) {
                    // Commits are scaled against maxCommits, with null or values below 1 treated
                    // as 1, up to radius. The result is kept between min(2 dp, radius) and radius,
                    // so small nonzero counts stay visible. For example, 3 of 12 commits with
                    // radius 100 gives 25. Zero or null commits give 0.
                    ApiUtilsKt.clamp(
                        (commits.toDouble() / (maxVal ?: 1L).coerceAtLeast(1L) * radius).toFloat(),
                        min(density.toPx(2f), radius),
                        radius
                    )
                } else 0f)
                points.forEachIndexed { idx, item ->
                    val commits = item.commits
                    // Points without data get a faint tick of full chart height at the slot centre
                    // instead of a bar, and they never get a label.
                    if (commits == null) {
                        // The slot centre, for example idx 2 with step 40, gives x = 100.
                        val x = (idx + 0.5f) * step
                        DrawArea.drawLine(
                            density,
                            ColorUtils.withAlpha(0.35f, config.barColor),
                            pack(x, height - radius),
                            pack(x, height),
                            density.toPx(1f),
                            0,
                            496
                        )
                    } else {
                        // This uses the same formula as highlightBarHeight, so the bubble tip
                        // lands on the selected bar's top.
                        val barHeight = if (commits > 0L) {
                            ApiUtilsKt.clamp(
                                (commits.toDouble() / (maxVal ?: 1L).coerceAtLeast(1L) * radius).toFloat(),
                                min(density.toPx(2f), radius),
                                radius
                            )
                        } else 0f
                        // Zero-commit points and slots too narrow for a bar draw no bar, but they
                        // can still be labelled.
                        if (commits > 0L && barWidth > 0f) {
                            val barCorner = density.toPx(1f)
                            // The selected bar uses the full axis colour and the others 55% alpha.
                            // Its x centres the bar in its slot: step 40, barWidth 36 and idx 2
                            // give 2 + 80 = 82.
                            DrawArea.drawRoundRect(
                                density,
                                if (idx == chartSelection.intValue()) config.axisColor
                                else ColorUtils.withAlpha(0.55f, config.axisColor),
                                pack((step - barWidth) / 2f + idx * step, height - barHeight),
                                pack(barWidth, barHeight),
                                pack(barCorner, barCorner),
                                null,
                                240
                            )
                        }
                        // segments is indexed by point index, so it must have an entry for every
                        // point when labels are on; null entries are skipped.
                        if (withSegs) {
                            (segments[idx] as TextLayout?)?.let { paint ->
                                val size = paint.size
                                // The label sits 2 dp above the bar top, or above the baseline for
                                // zero commits. Its height comes from the low 32 bits of its size,
                                // and its x centres it in the slot.
                                val y = height - barHeight - (size and 0xFFFFFFFFL).toInt() - density.toPx(2f)
                                TextDrawing.drawText(
                                    density,
                                    paint,
                                    pack((step - (size shr 32).toInt()) / 2f + idx * step, y)
                                )
                            }
                        }
                    }
                }
                val selectedCommits = point.commits
                // The bubble is centred on the selected slot with its tip at the selected bar's
                // top. Its first line is the formatted commit count, or a fixed message when
                // commits is null, and its second line shows the point's start.
                ValueBubble.drawValueBubble(
                    density = density,
                    textMeasurer = measurer,
                    lines = listOf(
                        if (selectedCommits != null) {
                            Strings.format("{0} 次提交", NumberText.formatCount(selectedCommits))
                        } else {
                            Strings.get("数据缺失")
                        },
                        Strings.format("{0} 起的一周", point.start)
                    ),
                    centerX = (chartSelection.intValue() + 0.5f) * step,
                    tipY = height - highlightBarHeight,
                    background = config.textColor,
                    foreground = config.labelColor
                )
            }
        }
        return Unit
    }
}
