/*
 * Failure callback that rethrows every failure unchanged; reset drops the held job.
 */
package app.state;

import jobs.PendingJob;

import suspension.FailureCallback;

public final class SneakyThrowCallback extends FailureCallback {
    public PendingJob job;

    @Override
    public final void reset() {
        this.job = null;
    }

    @Override
    public final void onFailure(Throwable th) {
        // sneakyThrow never returns; the outer throw only satisfies the compiler, and the generic
        // cast lets a checked Throwable escape without a throws clause.
        throw sneakyThrow(th);
    }

    // Rethrows the failure unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
