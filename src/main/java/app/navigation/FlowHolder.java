package app.navigation;

import app.coroutines.FlowSource;

/**
 * Carries a single FlowSource as one immutable value.
 */
public final class FlowHolder {
    public final FlowSource source;

    public FlowHolder(FlowSource source) {
        this.source = source;
    }
}
