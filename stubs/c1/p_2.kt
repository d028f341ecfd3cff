// Stand-in for R8's name c1.p_2: statics R8 merged from androidx.compose.foundation ClickableKt, BackgroundKt,
// BorderKt, ScrollKt and CanvasKt, each handing on to the real one; the $default masks say which arguments take
// the real default.
package c1

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import compiled.composed

object p_2 {
    /** clickable$default(enabled, onClickLabel, role, onClick): mask 1 enabled, 2 label, 4 role defaulted
     *  (8 = the interactionSource R8 dropped). */
    @JvmStatic @JvmName("l") fun l(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        m.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = { onClick.invoke() },
        )

    /** combinedClickable$default(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onClick): mask bits
     *  1 enabled, 2 label, 4 role, 8 longClickLabel, 16 onLongClick (32 onDoubleClick, 64 haptic, 128 source dropped). */
    @JvmStatic fun n(
        m: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onLongClickLabel: String?,
        onLongClick: Function0<*>?, onClick: Function0<*>, mask: Int,
    ): Modifier = m.combinedClickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role,
        onLongClickLabel = if (mask and 8 != 0) null else onLongClickLabel,
        onLongClick = if (mask and 16 != 0 || onLongClick == null) null else ({ onLongClick.invoke() }),
        onClick = { onClick.invoke() },
    )

    /** Modifier.background(color, shape). */
    @JvmStatic fun g(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

    /** Modifier.border(width.dp, color, shape). */
    @JvmStatic fun h(m: Modifier, width: Number, color: Long, shape: Shape): Modifier =
        m.border(width.toFloat().dp, Color(color.toULong()), shape)

    /** Modifier.background(color, shape), for Kotlin callers that pass the palette's Color. */
    @JvmStatic fun g(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)

    /** Modifier.border(width.dp, color, shape), for Kotlin callers that pass the palette's Color. */
    @JvmStatic fun h(m: Modifier, width: Number, color: Color, shape: Shape): Modifier = m.border(width.toFloat().dp, color, shape)

    /** rememberScrollState() (initial 0). */
    @JvmStatic fun t(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composed(composer, 0) { state = rememberScrollState() }
        return state!!
    }

    /** The private scroll(state, isScrollable, isVertical) behind verticalScroll/horizontalScroll. */
    @JvmStatic fun u(m: Modifier, state: ScrollState, enabled: Boolean, vertical: Boolean): Modifier =
        if (vertical) m.verticalScroll(state, enabled) else m.horizontalScroll(state, enabled)

    /** horizontalScroll$default(state): the mask (14) leaves every other argument at its default. */
    @JvmStatic fun q(m: Modifier, state: ScrollState, mask: Int): Modifier = m.horizontalScroll(state)

    /** Canvas(modifier, onDraw). */
    @JvmStatic fun b(m: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int) =
        composed(composer, changed) { Canvas(m, onDraw) }
}
