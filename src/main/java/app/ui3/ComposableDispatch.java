/*
 * Replays one of two IssueUiUtils section composables with the captured modifier and
 * ComposableLambda: a nonzero selector draws ListSection, and zero draws SectionContainer.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

public final class ComposableDispatch implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final androidx.compose.ui.Modifier state;
    public final ComposableLambda config;
    /**
     * key is the changed mask of the captured call: invoke sets its lowest bit and passes it
     * through g2.s_2.M, while flags is forwarded unchanged as the last argument.
     */
    public final int key;
    public final int flags;

    public ComposableDispatch(androidx.compose.ui.Modifier state, ComposableLambda config, int key, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.config = config;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.selector != 0) {
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            int n = g2.s_2.M(this.key | 1);
            IssueUiUtils.ListSection(this.state, this.config, composer, n, this.flags);
            return zb.z_2.a;
        }
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int n = g2.s_2.M(this.key | 1);
        IssueUiUtils.SectionContainer(this.state, this.config, composer, n, this.flags);
        return zb.z_2.a;
    }
}
