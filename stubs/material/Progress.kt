// Stand-in for the invented name material.Progress: material3 LinearProgressIndicator, indeterminate (with gapSize)
// and determinate (lambda progress, gapSize, drawStopIndicator), as the code calls them in compiled form with every
// argument given; handing on to the real one (a null drawStopIndicator takes the real default).
package material

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import compiled.composed

object Progress {
    private fun color(v: Any?) = if (v is Color) v else Color((v as Number).toLong().toULong())
    private fun cap(v: Int) = when (v) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

    @JvmStatic fun indeterminate(
        modifier: Modifier?, color: Any?, trackColor: Any?, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        LinearProgressIndicator(modifier ?: Modifier, color(color), color(trackColor), cap(strokeCap), gapSize.dp)
    }

    @JvmStatic fun determinate(
        progress: Any, modifier: Modifier?, color: Any?, trackColor: Any?, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Function1<DrawScope, Unit>?, composer: Composer, changed: Int,
    ) = c2.z6_2.b(
        progress as Function0<*>, modifier, (color as? Color)?.value?.toLong() ?: (color as Number).toLong(),
        (trackColor as? Color)?.value?.toLong() ?: (trackColor as Number).toLong(), strokeCap, gapSize, drawStopIndicator,
        composer, changed,
    )
}
