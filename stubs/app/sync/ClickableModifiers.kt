// Stand-in for the invented name app.sync.ClickableModifiers (a Role comes boxed, as Any?, so that Java can call the
// members under their plain names): statics of androidx.compose.foundation (Modifier.background, Modifier.clickable, Modifier.combinedClickable,
// rememberScrollState, the scroll(state, isScrollable, isVertical) behind verticalScroll), each handing on to the real one
// through c1.p_2, the R8 name of the same merged class; and Image(painter, ...) for a restart lambda.
// Used by app/ui4/LoginFlowKt.java and app/ui/screens/ComposeLambda.java.
package app.sync

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

object ClickableModifiers {
    /** Modifier.background(color, shape). */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = c1.p_2.g(m, color, shape)

    /** The same, for Kotlin callers that pass the palette's Color. */
    @JvmStatic fun background(m: Modifier, color: androidx.compose.ui.graphics.Color, shape: Shape): Modifier = c1.p_2.g(m, color, shape)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); a set bit of [mask] (1 enabled, 2 onClickLabel, 4 role) means the real default. */
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
        foundation.Modifiers.clickable(m, enabled, onClickLabel, role as androidx.compose.ui.semantics.Role?, onClick, mask)

    /** The same, for Kotlin callers whose remembered click action is a Function0<*> (app/ui3/ProjectDetailContent.kt). */
    @JvmStatic @JvmName("clickableAction")
    fun clickable(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, mask: Int): Modifier =
        clickable(m, enabled, onClickLabel, role, { onClick.invoke(); Unit }, mask)

    /**
     * Modifier.combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onClick) (R8 dropped
     * onDoubleClick and hapticFeedbackEnabled: the defaults); a set bit of [mask] (1 enabled, 2 onClickLabel, 4 role,
     * 8 onLongClickLabel, 16 onLongClick) means the real default.
     */
    @JvmStatic fun combinedClickable(
        m: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?,
        onLongClickLabel: String?, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int,
    ): Modifier = m.combinedClickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as androidx.compose.ui.semantics.Role?,
        onLongClickLabel = if (mask and 8 != 0) null else onLongClickLabel,
        onLongClick = if (mask and 16 != 0) null else onLongClick,
        onClick = onClick,
    )

    /**
     * foundation's Image(painter, contentDescription = null, modifier, colorFilter = colorFilter) in compiled form, as
     * its restart lambda (library case kind 1 of app/ui/screens/ComposeLambda.java) calls it again: R8 kept the
     * painter, the modifier and the colour filter, and dropped the arguments always left at their defaults.
     */
    @JvmStatic fun clickable(painter: Painter, modifier: Modifier, colorFilter: ColorFilter?, composer: Composer, changed: Int) =
        compiled.composed(composer, changed) { Image(painter, null, modifier, colorFilter = colorFilter) }

    /** rememberScrollState() (initial 0). */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = c1.p_2.t(composer)

    /** rememberScrollState() under the minified name R8 left (c1.p_2.t). */
    @JvmStatic fun t(composer: Composer): ScrollState = c1.p_2.t(composer)

    /** scroll(state, isScrollable, isVertical) under the minified name R8 left (c1.p_2.u). */
    @JvmStatic fun u(m: Modifier, state: ScrollState, enabled: Boolean, vertical: Boolean): Modifier = c1.p_2.u(m, state, enabled, vertical)

    /** scroll(state, isScrollable, isVertical): verticalScroll when [vertical]. */
    @JvmStatic fun verticalScroll(m: Modifier, state: ScrollState, enabled: Boolean, vertical: Boolean): Modifier =
        c1.p_2.u(m, state, enabled, vertical)
}
