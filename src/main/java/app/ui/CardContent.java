/*
 * Composable body for a single text field. It builds a modifier chain from the stored options,
 * then hands every stored argument to p1.i.a. It also passes a ScaffoldContent lambda that wraps
 * the label, slots, colors and transformation for the decoration step. The modifier is built in a
 * fixed order: content spacing first, then the caller's modifier, then the optional error
 * semantics, then the minimum size. When the composer check fails, it calls only U.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    public final x2.q_2 modifier;
    public final Function2 content;
    public final boolean enabled;
    public final FieldColors colors;
    public final String label;
    public final Function1 onValueChange;
    public final boolean checked;
    public final boolean readOnly;
    public final i4.o0_2 interactionSource;
    public final p1.p0_2 leading;
    public final p1.o0_2 trailing;
    public final boolean isError;
    public final int minLines;
    public final int maxLines;
    public final n4.d0_2 textStyle;
    public final g1.j_2 keyboardOptions;
    public final Function2 placeholder;
    public final Function2 prefix;
    public final Function2 suffix;
    public final e3.p0_2 visualTransformation;

    public CardContent(x2.q_2 modifier, Function2 content, boolean enabled, FieldColors colors, String label, Function1 onValueChange, boolean checked, boolean readOnly, i4.o0_2 interactionSource, p1.p0_2 leading, p1.o0_2 trailing, boolean isError, int minLines, int maxLines, n4.d0_2 textStyle, g1.j_2 keyboardOptions, Function2 placeholder, Function2 prefix, Function2 suffix, e3.p0_2 visualTransformation) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
        this.onValueChange = onValueChange;
        this.checked = checked;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.leading = leading;
        this.trailing = trailing;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.suffix = suffix;
        this.visualTransformation = visualTransformation;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        g2.i0_2 composer = (g2.i0_2) arg0;
        int $dirty = ((Number) arg1).intValue();
        // 3 is 0b11, so the second argument is false only when bit 1 is set and bit 0 is clear.
        if (composer.R($dirty & 1, ($dirty & 3) != 2)) {
            Function2 contentLambda = this.content;
            x2.q_2 contentModifier = x2.n_2.a;
            // Without a content slot, contentModifier stays x2.n_2.a. The b0/p(false) pair still
            // runs with a different key, so both branches make the same group calls.
            if (contentLambda != null) {
                composer.b0(-903490605);
                Object cacheableLambda = composer.O();
                // A new SemanticsLambda(7) is built and passed to m0 only when O() returns the
                // g2.m_2.a object. Otherwise the object returned by O() is reused.
                if (cacheableLambda == g2.m_2.a) {
                    cacheableLambda = new SemanticsLambda(7);
                    composer.m0(cacheableLambda);
                }
                contentModifier = f4.p_2.a(contentModifier, true, (Function1) cacheableLambda);
                float padding = d2.m1_2.e(composer);
                // The padding from d2.m1_2.e is passed as the second float of i1.d_2.C, and the
                // other three floats are 0 with mask argument 13.
                contentModifier = i1.d_2.C(contentModifier, 0.0f, padding, 0.0f, 0.0f, 13);
                composer.p(false);
            } else {
                composer.b0(-903106918);
                composer.p(false);
            }
            // The content-derived modifier is appended to the caller's modifier through d, so the
            // caller's part comes first in the chain.
            x2.q_2 modifiedModifier = this.modifier.d(contentModifier);
            String errorText = d2.n_2.l(com.pelbevex.R.string.default_error_message, composer);
            float minWidth = d2.m1_2.a;
            // Only when enabled is true does the chain get a TextSemanticsLambda that carries the
            // resolved default_error_message string.
            if (this.enabled) {
                modifiedModifier = f4.p_2.a(modifiedModifier, false, new TextSemanticsLambda(errorText, 5));
            }
            // The minimum size from FieldDefaults is applied after the semantics step, on the
            // already combined chain.
            modifiedModifier = i1.c2_2.a(modifiedModifier, FieldDefaults.minWidth, FieldDefaults.minHeight);
            FieldColors fieldColors = this.colors;
            // enabled chooses errorBrushColor, and otherwise brushColor is used. The chosen color
            // is wrapped in e3.r0_2 and passed as the brush argument below.
            long borderColor = this.enabled ? fieldColors.errorBrushColor : fieldColors.brushColor;
            // The placeholder slot is passed as null here. The decoration lambda gets the same
            // label, checked, isError, style and options as the field itself, so the two stay
            // consistent.
            p1.i.a(this.label, this.onValueChange, modifiedModifier, this.checked, this.readOnly, this.interactionSource, this.leading, this.trailing, this.isError, this.minLines, this.maxLines, this.textStyle, null, this.keyboardOptions, new e3.r0_2(borderColor), r2.i.d(-1189274459, new ScaffoldContent(this.label, this.checked, this.isError, this.textStyle, this.keyboardOptions, this.enabled, this.content, this.placeholder, this.prefix, this.suffix, fieldColors, this.visualTransformation), composer), composer, 0, 4096);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
