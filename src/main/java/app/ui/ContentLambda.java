/*
 * Captures the arguments of one StyledContainer.show call and replays them when invoked with a
 * composer, returning zb.z_2.a.
 */
package app.ui;

public final class ContentLambda implements mc.e_2 {
    public final ListConfig config;
    public final x2.q_2 state;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final int kind;
    public final int flags;
    public final e3.p0_2 style;

    /**
     * The modifier argument is kept in state and colors in style, and the five longs are forwarded
     * to show in the order received.
     */
    public ContentLambda(
        ListConfig config,
        x2.q_2 modifier,
        e3.p0_2 colors,
        long color1,
        long color2,
        long color3,
        long color4,
        long color5,
        int kind,
        int flags
    ) {
        this.config = config;
        this.state = modifier;
        this.style = colors;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        g2.i0_2 composer = (g2.i0_2) arg1;
        // The kind field, ORed with 1, goes through g2.s_2.M to form the changed-flags argument,
        // while flags is forwarded unchanged as the last argument.
        int changedFlags = g2.s_2.M(kind | 1);
        StyledContainer.show(config, state, style, color1, color2, color3, color4, color5, composer, changedFlags, flags);
        return zb.z_2.a;
    }
}
