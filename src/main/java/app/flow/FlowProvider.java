/*
 * Exposes a single Flow for callers to collect.
 */
package app.flow;

import app.tasks.Flow;

public interface FlowProvider {
    Flow getFlow();
}
