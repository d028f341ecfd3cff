// Stand-in for R8's name i1.d_2: statics R8 merged from androidx.compose.foundation.layout PaddingKt, SpacerKt,
// FlowLayoutKt, WindowInsetsPaddingKt and WindowInsetsPadding_androidKt, each handing on to the real one. Dp
// arguments come as plain numbers; the $default masks say which arguments take the real default (0.dp).
package i1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compiled.composed

object d_2 {
    private fun Number.toDp() = toFloat().dp
    private fun dp(mask: Int, bit: Int, v: Number) = if (mask and bit != 0) 0.dp else v.toDp()

    /** Spacer(modifier) (R8 put the composer first and dropped the changed int). */
    @JvmStatic fun h(composer: Composer, modifier: Modifier) = composed(composer, 0) { Spacer(modifier) }

    /** Modifier.padding(all). */
    @JvmStatic fun y(m: Modifier, all: Number): Modifier = m.padding(all.toDp())

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic fun z(m: Modifier, horizontal: Number, vertical: Number): Modifier =
        m.padding(horizontal.toDp(), vertical.toDp())

    /** padding$default(horizontal, vertical): mask 1 = horizontal, 2 = vertical defaulted. */
    @JvmStatic fun A(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        m.padding(dp(mask, 1, horizontal), dp(mask, 2, vertical))

    /** Modifier.padding(paddingValues). */
    @JvmStatic fun x(m: Modifier, padding: PaddingValues): Modifier = m.padding(padding)

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic fun B(m: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        m.padding(start.toDp(), top.toDp(), end.toDp(), bottom.toDp())

    /** padding$default(start, top, end, bottom): mask bits 1 start, 2 top, 4 end, 8 bottom defaulted. */
    @JvmStatic fun C(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        m.padding(dp(mask, 1, start), dp(mask, 2, top), dp(mask, 4, end), dp(mask, 8, bottom))

    /** PaddingValues$default(start, top, end, bottom), same mask bits. */
    @JvmStatic fun g(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        PaddingValues(dp(mask, 1, start), dp(mask, 2, top), dp(mask, 4, end), dp(mask, 8, bottom))

    /** Modifier.consumeWindowInsets(paddingValues). */
    @JvmStatic fun o(m: Modifier, padding: PaddingValues): Modifier = m.consumeWindowInsets(padding)

    /** The inset choices of windowInsetsPadding as R8 left them: e statusBars, f ime, g navigationBars. */
    @JvmField val e: Function1<Modifier, Modifier> = { it.statusBarsPadding() }
    @JvmField val f: Function1<Modifier, Modifier> = { it.imePadding() }
    @JvmField val g: Function1<Modifier, Modifier> = { it.navigationBarsPadding() }

    /** windowInsetsPadding(m, insets): I(m, e) = m.statusBarsPadding(), I(m, f) = imePadding, I(m, g) = navigationBarsPadding. */
    @JvmStatic fun I(m: Modifier, insets: Function1<Modifier, Modifier>): Modifier = insets(m)

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow,
     *  maxLines, content) (the overload without overflow); [default] is the real mask. */
    @JvmStatic fun b(
        modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?,
        itemAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        @Suppress("DEPRECATION")
        FlowRow(
            modifier = if (d and 1 == 0 && modifier != null) modifier else Modifier,
            horizontalArrangement = if (d and 2 == 0 && horizontal != null) horizontal else Arrangement.Start,
            verticalArrangement = if (d and 4 == 0 && vertical != null) vertical else Arrangement.Top,
            itemVerticalAlignment = if (d and 8 == 0 && itemAlignment != null) itemAlignment else Alignment.Top,
            maxItemsInEachRow = if (d and 16 == 0) maxItemsInEachRow else Int.MAX_VALUE,
            maxLines = if (d and 32 == 0) maxLines else Int.MAX_VALUE,
        ) {
            // The compiled callers hand in r2.i.d's ComposableLambda, which is no Function3.
            @Suppress("UNCHECKED_CAST")
            if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, currentComposer, 0)
            else (content as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
        }
    }
}
