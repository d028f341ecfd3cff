// Stand-in for R8's name i1.c2_2: statics of androidx.compose.foundation.layout.SizeKt (fillMaxWidth, height,
// width, size, heightIn, requiredSize, wrapContentSize, defaultMinSize; field c = Modifier.fillMaxSize()),
// each handing on to the real one. Dp arguments come as plain numbers.
package i1

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c2_2 {
    private fun Number.toDp() = toFloat().dp

    /** The cached FillWholeMaxSize element: Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(m: Modifier, fraction: Number): Modifier = m.fillMaxWidth(fraction.toFloat())
    @JvmStatic fun d(m: Modifier, height: Number): Modifier = m.height(height.toDp())
    @JvmStatic fun p(m: Modifier, width: Number): Modifier = m.width(width.toDp())
    @JvmStatic fun l(m: Modifier, size: Number): Modifier = m.size(size.toDp())
    @JvmStatic fun h(m: Modifier, size: Number): Modifier = m.requiredSize(size.toDp())
    @JvmStatic fun i(m: Modifier, width: Number, height: Number): Modifier = m.requiredSize(width.toDp(), height.toDp())
    @JvmStatic fun a(m: Modifier, minWidth: Number, minHeight: Number): Modifier =
        m.defaultMinSize(minWidth.toDp(), minHeight.toDp())
    @JvmStatic fun e(m: Modifier, min: Number, max: Number): Modifier = m.heightIn(min.toDp(), max.toDp())

    /** heightIn$default: mask 1 = min defaulted, 2 = max defaulted (Dp.Unspecified). */
    @JvmStatic fun f(m: Modifier, min: Number, max: Number, mask: Int): Modifier = m.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min.toDp(),
        if (mask and 2 != 0) Dp.Unspecified else max.toDp(),
    )

    /** wrapContentSize(align), unbounded = false. */
    @JvmStatic fun s(m: Modifier, align: Alignment): Modifier = m.wrapContentSize(align, false)
}
