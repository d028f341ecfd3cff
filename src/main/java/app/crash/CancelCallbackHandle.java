/*
 * Cancellable handle for a task posted to a HandlerScheduler's handler: calling a removes that
 * task, so it does not run if it has not run yet. It keeps the scheduler and task it was built
 * with.
 */
package app.crash;

import xc.l0;
import xc.t1_2;

public final class CancelCallbackHandle implements l0 {
    public final HandlerScheduler context;
    public final t1_2 task;

    public CancelCallbackHandle(HandlerScheduler context, t1_2 task) {
        super();
        this.context = context;
        this.task = task;
    }

    // Removes the pending task from the handler.
    @Override
    public final void a() {
        context.handler.removeCallbacks(this.task);
    }
}
