/*
 * Cancellation for a scope that left the composition; the int only chooses which of the two
 * messages is used.
 */
package app.state;

import errors.ScopeCancellationException;

public final class ScopeLeftCompositionException extends ScopeCancellationException {
    public ScopeLeftCompositionException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
