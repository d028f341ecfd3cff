/*
 * Captures the arguments of one ChartDefaults.AnimatedBar call and replays them when invoked with
 * a composer, returning zb.z_2.a.
 */
package app.ui;

public final class ContentLambda2 implements mc.e_2 {
    public final boolean selected;
    public final mc.a_2 onClick;
    public final x2.q_2 state;
    public final boolean active;
    public final long min;
    public final long max;
    public final r2.d_2 interaction;
    public final int flags;
    /**
     * The modifier argument is kept in the field named state and passed back in the same position.
     */
    public ContentLambda2(
            boolean selected,
            mc.a_2 onClick,
            x2.q_2 modifier,
            boolean active,
            long min, long max,
            r2.d_2 interaction,
            int flags
    ) {
        this.selected = selected;
        this.onClick = onClick;
        this.state = modifier;
        this.active = active;
        this.min = min;
        this.max = max;
        this.interaction = interaction;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        g2.i0_2 composer = (g2.i0_2) arg1;
        // Flags ORed with 1 go through g2.s_2.M, and unlike ContentLambda no second flags value is
        // forwarded.
        int changedFlags = g2.s_2.M(flags | 1);
        ChartDefaults.AnimatedBar(selected, onClick, state, active, min, max, interaction, composer, changedFlags);
        return zb.z_2.a;
    }
}
