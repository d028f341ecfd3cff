/*
 * Renders a lazy list whose item content is rebuilt only when its inputs change. Each pass runs or
 * skips according to the low flag bits. When it runs, it picks a layout modifier from fillWidth
 * and width, reuses or rebuilds a remembered LazyListContent, and passes that content together
 * with the list state to k2.a_2.b.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import g2.m_2;
import i1.c2_2;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import x2.n_2;
import androidx.compose.ui.Modifier;
import app.theme.ThemeColors;
import zb.z_2;

public final class ItemsLambda implements Function2 {
    public final boolean fillWidth;
    public final float width;
    public final LazyListState modifier;
    public final List items;
    public final IntRange shape;
    public final ThemeColors colors;
    public final float borderWidth;
    public final Function1 callback;
    public final MutableState textStyle;

    public ItemsLambda(boolean fillWidth, float width, LazyListState modifier, List items, IntRange shape, ThemeColors colors, float borderWidth, Function1 callback, MutableState textStyle) {
        this.fillWidth = fillWidth;
        this.width = width;
        this.modifier = modifier;
        this.items = items;
        this.shape = shape;
        this.colors = colors;
        this.borderWidth = borderWidth;
        this.callback = callback;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        int skipBit = flags & 0x1;
        // Only the low two bits decide activity, and active is false only when they equal 2: flags
        // 6 gives 6 & 3 = 2, so active is false, while flags 5 gives 1, so active is true.
        flags = flags & 0x3;
        boolean active = flags != 2;
        // When shouldExecute returns false, the group is skipped and nothing below is recomposed.
        if (composer.shouldExecute(active, skipBit)) {
            Function1 callback = this.callback;
            IntRange shape = this.shape;
            ThemeColors colors = this.colors;
            float borderWidth = this.borderWidth;
            boolean fillWidth = this.fillWidth;
            Modifier layoutModifier = fillWidth ? c2_2.c : c2_2.p(n_2.a, this.width).then(c2_2.c);
            List items = this.items;
            boolean changed = composer.changedInstance(items);
            // Bitwise | makes every changed call run on each pass, so each key is compared and
            // stored every time instead of stopping at the first difference.
            changed = changed | composer.changedInstance(shape) | composer.changed(colors) | composer.changed(borderWidth) | composer.changed(callback) | composer.changed(fillWidth);
            Object content = composer.rememberedValue();
            // The content is rebuilt when any key changed or the slot still holds m_2.a; storing
            // it lets later passes with equal keys reuse the same instance.
            if (changed || content == m_2.a) {
                content = new LazyListContent(items, shape, colors, borderWidth, callback, fillWidth, this.textStyle);
                composer.updateRememberedValue(content);
            }
            callback = (Function1) content;
            k2.a_2.b(layoutModifier, this.modifier, null, null, null, null, false, null, callback, composer, 0, 508);
        } else {
            composer.skipToGroupEnd();
        }
        return z_2.a;
    }
}
