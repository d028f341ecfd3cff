/*
 * Wraps a TaskRunner in a no-argument Kotlin function so it can be passed as a callback. Invoking
 * it calls refresh(true) on that runner and returns Unit. The $kind value chosen at construction
 * is read by a switch, but every branch, default included, makes the same call, so the outcome
 * does not depend on $kind.
 */
package app.ui3;

import app.nav.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    /**
     * Branch selector fixed at construction. Values 0 to 28 have their own case, and anything
     * else, negatives included, falls to default with the same result.
     */
    public final int $kind;
    /**
     * Runner that each invocation refreshes. The field is final, so one instance always drives the
     * same runner.
     */
    public final TaskRunner $dialog$delegate;

    /**
     * Arguments come runner first and selector second, the reverse of the field order. A null
     * runner is stored as is and only fails with NullPointerException once invoke runs.
     */
    public DismissAction(TaskRunner taskRunner, int i) {
        this.$kind = i;
        this.$dialog$delegate = taskRunner;
    }

    @Override
    public final Object invoke() {
        // Example: $kind 3 and $kind 99 both make one refresh(true) call on the same runner and
        // return Unit. Invoking it again refreshes again, since nothing records earlier calls.
        switch ($kind) {
            case 0:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 1:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 2:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 3:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 4:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 5:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 6:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 7:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 8:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 9:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 10:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 11:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 12:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 13:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 14:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 15:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 16:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 17:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 18:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 19:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 20:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 21:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 22:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 23:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 24:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 25:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 26:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 27:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            case 28:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
            default:
                this.$dialog$delegate.refresh(true);
                return Unit.INSTANCE;
        }
    }
}
