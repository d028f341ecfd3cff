/*
 * Refreshes two TaskRunners, each with true, in an order set by action: codes 1 and 2 refresh
 * second then first, while 0 and any other value refresh first then second.
 */
package app.ui4;

import app.nav.TaskRunner;

public final class ResetPairAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final TaskRunner first;
    public final TaskRunner second;

    public ResetPairAction(TaskRunner taskRunner, TaskRunner taskRunner2, int i2) {
        this.action = i2;
        this.first = taskRunner;
        this.second = taskRunner2;
    }

    @Override
    public final Object invoke() {
        int i2 = this.action;
        if (i2 == 0) {
            this.first.refresh(true);
            this.second.refresh(true);
        } else if (i2 == 1) {
            this.second.refresh(true);
            this.first.refresh(true);
        } else if (i2 != 2) {
            this.first.refresh(true);
            this.second.refresh(true);
        } else {
            this.second.refresh(true);
            this.first.refresh(true);
        }
        return zb.z_2.a;
    }
}
