/*
 * Abstract unit of work carrying an ordering value and a retry count, both fixed at construction.
 * Subclasses supply the work in execute(), which receives an r9.b_2.
 */
package app.scheduler;

import r9.b_2;

public abstract class Action {
    public final int order;
    public final int retries;

    public Action(int order, int retries) {
        this.order = order;
        this.retries = retries;
    }

    public abstract void execute(b_2 database);
}
