/*
 * Runs one of two state updates on invoke. Kind 0 sets the app lock timeout and writes false to
 * state; any other kind replaces the SearchFilters held in state with its cleared copy.
 */
package app.ui4;

import com.pelbevex.data.AppLock;
import com.pelbevex.data.SearchFilters;

public final class FilterResetAction2 implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance performs.
    public final int kind;
    public final int timeout;
    public final androidx.compose.runtime.MutableState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AppLock.INSTANCE.setTimeout(this.timeout);
                this.state.setValue(false);
                return zb.z_2.a;
            }
            default: {
                SearchFilters searchFilters = (SearchFilters)this.state.getValue();
                // The timeout field is reused here as the argument to cleared.
                SearchFilters searchFilters3 = searchFilters.cleared(this.timeout);
                this.state.setValue(searchFilters3);
                return zb.z_2.a;
            }
        }
    }

    /**
     * Argument order is value, state, kind.
     */
    public FilterResetAction2(int n, androidx.compose.runtime.MutableState mutableState, int n2) {
        this.kind = n2;
        this.timeout = n;
        this.state = mutableState;
    }
}
