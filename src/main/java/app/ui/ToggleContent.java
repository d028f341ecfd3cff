/*
 * Composable lambda with two bodies, selected by kind, sharing untyped fields. Kind 0 renders a
 * list item's leading slot if present and then its text slot, each with a color chosen by
 * selected. Kind 1 draws a field container through FieldDefaults.drawContainer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    /**
     * kind is fixed by the constructor used: the ListItemState constructor sets 0 and the
     * FieldColors constructor sets 1, and invoke casts the shared fields to match.
     */
    public final int kind;
    public final Object content;
    public final Object style;
    public final boolean selected;
    public final Object action;

    /**
     * For kind 0, content holds the leading slot (which may be null), style holds the
     * ListItemState and action holds the text slot.
     */
    public ToggleContent(Function2 function2, ListItemState listItemState, boolean selected, r2.d_2 slot) {
        this.kind = 0;
        this.content = function2;
        this.style = listItemState;
        this.selected = selected;
        this.action = slot;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                g2.i0_2 composer = (g2.i0_2) arg0;
                int $dirty = ((Number) arg1).intValue();
                ListItemState state = (ListItemState) style;
                Function2 function2 = (Function2) content;
                if (composer.R($dirty & 1, ($dirty & 3) != 2)) {
                    // When there is no leading slot, the b0/p(false) pair still runs with its own
                    // key, so both paths make matching group calls.
                    if (function2 != null) {
                        composer.b0(-864613220);
                        g2.v_2 v2 = ColorLocals.current;
                        // selected chooses between selectedLeadingColor and leadingColor, and the
                        // choice is wrapped in e3.u_2 and passed to ColorLocals.current's a.
                        long token = this.selected ? state.selectedLeadingColor : state.leadingColor;
                        g2.s_2.a(v2.a(new e3.u_2(token)), r2.i.d(1241781204, new LanguagesEffect(2, function2), composer), composer, 56);
                        composer.p(false);
                    } else {
                        composer.b0(-864293207);
                        composer.p(false);
                    }
                    g2.v_2 v2b = ColorLocals.current;
                    long token2 = this.selected ? state.selectedTextColor : state.textColor;
                    // This step runs whether or not a leading slot exists. The text color follows
                    // selected in the same way, and the SlotPairLambda gets both the leading and
                    // the text slot.
                    g2.s_2.a(v2b.a(new e3.u_2(token2)), r2.i.d(-893579015, new SlotPairLambda(function2, (r2.d_2) action, 2), composer), composer, 56);
                    composer.b0(-863072055);
                    composer.p(false);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                g2.i0_2 composer2 = (g2.i0_2) arg0;
                int $dirty2 = ((Number) arg1).intValue();
                if (composer2.R($dirty2 & 1, ($dirty2 & 3) != 2)) {
                    // The second flag is fixed at false, the fourth argument is null and both
                    // floats are 0. The three casts depend on the kind 1 constructor having filled
                    // content, style and action.
                    FieldDefaults.INSTANCE.drawContainer(this.selected, false, (g1.j_2) content, null, (FieldColors) style, (e3.p0_2) action, 0.0f, 0.0f, composer2, 100663296, 200);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * For kind 1, content holds the g1.j_2 options, style holds the FieldColors and action holds
     * the shape that drawContainer receives.
     */
    public ToggleContent(boolean selected, g1.j_2 interactionSource, FieldColors fieldColors, e3.p0_2 shape) {
        this.kind = 1;
        this.selected = selected;
        this.content = interactionSource;
        this.style = fieldColors;
        this.action = shape;
    }
}
