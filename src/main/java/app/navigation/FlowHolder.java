package app.navigation;

import kotlinx.coroutines.flow.Flow;

/**
 * Carries a single Flow as one immutable value.
 */
public final class FlowHolder {
    public final Flow source;

    public FlowHolder(Flow source) {
        this.source = source;
    }
}
