/*
 * Zero-argument callback that, on every call, passes the same stored action, config, delay and
 * callback to the ActionHolder's update and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Function that forwards its values to ActionHolder.update */
public final class DeferredAction implements Function0 {
    public final Function0 action;
    public final ActionHolder holder;
    public final long delay;
    public final ToggleConfig config;
    public final u4.n_2 callback;

    public DeferredAction(ActionHolder actionHolder, Function0 action, ToggleConfig config, long delay, u4.n_2 callback) {
        this.holder = actionHolder;
        this.action = action;
        this.config = config;
        this.delay = delay;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The values are fixed at construction, so repeated invocations repeat the identical
        // update call.
        this.holder.update(this.action, this.config, this.delay, this.callback);
        return Unit.INSTANCE;
    }
}
