// Stand-in for R8's name c2.z6_2: material3 ProgressIndicatorKt statics, each handing on to the real one:
// b = LinearProgressIndicator (lambda progress, with gapSize and drawStopIndicator; R8 dropped the default mask, a
// null drawStopIndicator takes the real default); a = CircularProgressIndicator (indeterminate, with gapSize; a set
// default bit takes the real default).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package c2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import compiled.composed

object z6_2 {
    @JvmStatic fun b(
        progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Function1<DrawScope, Unit>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        val cap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
        // The progress function is loosely typed in this stub: its result is cast to Number and
        // converted to Float, so a result that is not a Number throws ClassCastException, while
        // the library's progress parameter is typed () -> Float.
        val p = { (progress.invoke() as Number).toFloat() }
        if (drawStopIndicator != null) LinearProgressIndicator(
            p, modifier ?: Modifier, Color(color.toULong()), Color(trackColor.toULong()), cap, gapSize.dp, drawStopIndicator,
        ) else LinearProgressIndicator(
            p, modifier ?: Modifier, Color(color.toULong()), Color(trackColor.toULong()), cap, gapSize.dp,
        )
    }

    /** b with the colours as the palette's Color (Kotlin callers). */
    @JvmStatic fun b(
        progress: Function0<*>, modifier: Modifier?, color: Color, trackColor: Color, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Function1<DrawScope, Unit>?, composer: Composer, changed: Int,
    ) = b(progress, modifier, color.value.toLong(), trackColor.value.toLong(), strokeCap, gapSize, drawStopIndicator, composer, changed)

    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        CircularProgressIndicator(
            modifier = if (d and 1 == 0 && modifier != null) modifier else Modifier,
            color = if (d and 2 == 0) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
            strokeWidth = if (d and 4 == 0) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            trackColor = if (d and 8 == 0) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            strokeCap = if (d and 16 == 0) when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
            else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            gapSize = if (d and 32 == 0) gapSize.dp else ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
        )
    }
}
