// Stand-in for R8's name c2.e7_2: statics R8 merged from material3 (ButtonKt.TextButton, IconButtonKt.IconButton,
// SwitchDefaults.colors, a FilledTonalIconButton with folded content),
// each handing on to the real one. R8 dropped arguments whose default bit the callers' mask always sets; they go
// on as null with that bit set, so the real default applies.
package c2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class e7_2 {
    private e7_2() {}

    /** TextButton(onClick, modifier, enabled, content); mask bits 3..8 (shape .. interactionSource) are set by
     *  every caller, and the three arguments R8 kept among them are always null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void q(Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Object c,
                         Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed,
                mask | 0x1F8);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content) (the overload with shape);
     *  the two arguments R8 kept of colors/interactionSource/shape are always null with their bits set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Function2 content,
                         Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, null, null, null, content, composer, changed, mask | 0x38);
    }

    /** FilledTonalIconButton(onClick, modifier, enabled, shape, colors) with its content folded in by R8 (only
     *  caller: app.nav2.RepoBadgeLambda, the search filter button); interactionSource was dropped. R8 folded the
     *  caller's mask too: enabled, shape, colors and interactionSource are defaulted (bits 2..5), so the false/null
     *  passed give way to the real defaults. The content is e7_2IconButton.filterIcon. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
                         Composer composer, int changed) {
        IconButtonKt.FilledTonalIconButton(onClick, modifier, enabled, null, null, null,
                (Function2) e7_2IconButton.getFilterIcon(), composer, changed, 0x3C);
    }

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor and uncheckedBorderColor,
     *  uncheckedTrackColor); the other colours are the real defaults (through e7_2Colors). */
    public static androidx.compose.material3.SwitchColors r(long checkedThumb, long checkedTrack, long unchecked,
                                                            long uncheckedTrack, Composer composer) {
        return e7_2Colors.switchColors(checkedThumb, checkedTrack, unchecked, uncheckedTrack, composer);
    }
}
