package app.ui3;

/**
 * Selector 0 redraws SectionContainer and any other value redraws ListSection, both with the low
 * bit of the key forced on.
 */
public final class ComposableDispatch implements mc.e_2 {
    public final int selector;
    public final x2.q_2 state;
    public final r2.d_2 config;
    public final int key;
    public final int flags;

    public ComposableDispatch(x2.q_2 state, r2.d_2 config, int key, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.config = config;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.selector != 0) {
            g2.i0_2 composer = (g2.i0_2) p1;
            ((Integer) p2).getClass();
            int n = g2.s_2.M(this.key | 1);
            IssueUiUtils.ListSection(this.state, this.config, composer, n, this.flags);
            return zb.z_2.a;
        }
        g2.i0_2 composer = (g2.i0_2) p1;
        ((Integer) p2).getClass();
        int n = g2.s_2.M(this.key | 1);
        IssueUiUtils.SectionContainer(this.state, this.config, composer, n, this.flags);
        return zb.z_2.a;
    }
}
