/*
 * Decoration lambda for a text field. It receives the inner field content as a Function2 and
 * passes it to FieldDefaults.decorate together with the stored label, flags, style, options, slots
 * and colors. It also builds a FieldContainerLambda, through r2.i.d, from the checked and selected
 * flags, the options, the colors and the stored transformation, and passes it as the container
 * argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Lambda implementation for Compose content composable functions */
public final class ScaffoldContent implements Function3 {
    public final boolean checked;
    public final g1.j_2 colors;
    public final boolean enabled;
    public final e3.p0_2 border;
    public final Function2 trailing;
    public final n4.d0_2 pressed;
    public final boolean selected;
    public final Function2 content;
    public final Function2 leading;
    public final String title;
    public final FieldColors shape;
    public final Function2 icon;

    public ScaffoldContent(String title, boolean checked, boolean selected, n4.d0_2 pressed, g1.j_2 colors, boolean enabled, Function2 function2, Function2 function22, Function2 function23, Function2 function24, FieldColors shape, e3.p0_2 border) {
        this.title = title;
        this.checked = checked;
        this.enabled = selected;
        this.pressed = pressed;
        this.colors = colors;
        this.selected = enabled;
        this.leading = function2;
        this.trailing = function22;
        this.icon = function23;
        this.content = function24;
        this.shape = shape;
        this.border = border;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // The first argument is the inner text field composable that decorate places inside the
        // decoration.
        Function2 function2 = (Function2) arg0;
        g2.i0_2 composer = (g2.i0_2) arg1;
        int $dirty = ((Number) arg2).intValue();
        // If the slot is unset, it is filled from h(function2): 4 if it returns true, otherwise 2.
        if (($dirty & 6) == 0) {
            $dirty |= composer.h(function2) ? 4 : 2;
        }
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            FieldDefaults defaults = FieldDefaults.INSTANCE;
            e3.p0_2 painter = this.border;
            boolean checked = this.checked;
            r2.d_2 lambda = r2.i.d(-656940872, new FieldContainerLambda(checked, this.selected, this.colors, this.shape, painter), composer);
            // ($dirty << 3) & 112 moves the bits for function2 from positions 1 to 3 to positions
            // 4 to 6, matching its place as the second argument of decorate. For example, 4
            // becomes 32. The slot for the twelfth argument is null.
            defaults.decorate(this.title, function2, checked, this.enabled, this.pressed, this.colors, this.selected, this.leading, this.trailing, this.icon, this.content, this.shape, null, lambda, composer, ($dirty << 3) & 112);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
