/*
 * Holds the arguments of one composable call and replays it when invoked with a composer. Kind 0
 * forwards to ContainerLayout.show and kind 1 to ProgressLayout.show. The two constructors fill
 * the same fields with different meanings, so owner, colors and theme are typed Object and cast
 * back in invoke. Each call returns zb.z_2.a.
 */
package app.ui;

import app.sync.Callback;

public final class LayoutBlockLambda implements mc.e_2 {
    public final int kind;
    public final Object owner;
    public final boolean enabled;
    public final mc.a_2 style;
    public final e3.p0_2 textStyle;
    public final x2.q_2 modifier;
    public final boolean active;
    public final Object colors;
    public final Callback callback;
    public final Object theme;
    public final mc.e_2 onChange;
    public final r2.d_2 state;
    public final int flags;
    public final int extraFlags;

    /**
     * Only this constructor sets kind 1: theme goes to owner, labelProvider to style, style to
     * textStyle, the padding values to theme and content to state.
     */
    public LayoutBlockLambda(
			ComponentTheme theme,
			boolean enabled,
			mc.a_2 labelProvider,
			e3.p0_2 style,
			x2.q_2 modifier,
			boolean extraEnabled,
			ColorScheme colors,
			Callback callback,
			androidx.compose.foundation.layout.PaddingValues theme2,
			mc.e_2 onChange,
			r2.d_2 content,
			int flags,
			int extraFlags) {
        this.kind = 1;
        this.owner = theme;
        this.enabled = enabled;
        this.style = labelProvider;
        this.textStyle = style;
        this.modifier = modifier;
        this.active = extraEnabled;
        this.colors = colors;
        this.callback = callback;
        this.theme = theme2;
        this.onChange = onChange;
        this.state = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Only this constructor sets kind 0: active goes to enabled, action to style, content2 to
     * state, onClick to onChange, content to owner, icon to textStyle, shape to colors and color
     * to theme. The casts in case 0 rely on this mapping.
     */
    public LayoutBlockLambda(
			boolean active,
			mc.a_2 action,
			r2.d_2 content2,
			x2.q_2 modifier,
			boolean isActive,
			mc.e_2 onClick,
			mc.e_2 content,
			e3.p0_2 icon,
			ContainerColors shape,
			ContainerStyle color,
			Callback callback,
			int flags,
			int extraFlags) {
        this.kind = 0;
        this.enabled = active;
        this.style = action;
        this.state = content2;
        this.modifier = modifier;
        this.active = isActive;
        this.onChange = onClick;
        this.owner = content;
        this.textStyle = icon;
        this.colors = shape;
        this.theme = color;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                g2.i0_2 composer = (g2.i0_2) arg1;
                // The flags field ORed with 1 goes through g2.s_2.M, and extraFlags is forwarded
                // unchanged as the last argument.
                int combinedFlag = flags | 0x1;
                r2.d_2 composableLambda = this.state;
                x2.q_2 modifier = this.modifier;
                boolean isActive = this.active;
                mc.e_2 onClick = this.onChange;
                mc.e_2 owner = (mc.e_2) this.owner;
                e3.p0_2 painter = this.textStyle;
                ContainerColors shape = (ContainerColors) this.colors;
                ContainerStyle color = (ContainerStyle) this.theme;
                int intArg = g2.s_2.M(combinedFlag);
                ContainerLayout.show(this.enabled, this.style, composableLambda, modifier, isActive, onClick, owner, painter, shape, color, this.callback, composer, intArg, this.extraFlags);
                break;
            default:
                g2.i0_2 composer2 = (g2.i0_2) arg1;
                int combinedFlag2 = flags | 0x1;
                x2.q_2 modifier2 = this.modifier;
                e3.p0_2 painter2 = this.textStyle;
                mc.a_2 onClick2 = this.style;
                int intArg3 = g2.s_2.M(combinedFlag2);
                // This branch is reached only by objects from the first constructor, so the casts
                // of owner, colors and theme match what was stored there.
                ProgressLayout.show((ComponentTheme) this.owner, enabled, onClick2, painter2, modifier2, active, (ColorScheme) colors, callback, (androidx.compose.foundation.layout.PaddingValues) this.theme, this.onChange, this.state, composer2, intArg3, this.extraFlags);
                break;
        }
        return zb.z_2.a;
    }
}
