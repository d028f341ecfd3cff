/*
 * Wraps a MainActivity as a no-argument action; each invoke returns one of three activity values,
 * picked by the caseIndex fixed at construction.
 */
package app.background;

import com.pelbevex.MainActivity;

import functions.Action0;

public final class ActivityActionLambda implements Action0 {
    public final int caseIndex;
    public final MainActivity activity;

    public ActivityActionLambda(MainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives root content and 1 gives start destination; any other value, negatives
        // included, falls to the window decor.
        switch (this.caseIndex) {
            case 0:
                return this.activity.getRootContent();
            case 1:
                return this.activity.getStartDestination();
            default:
                return this.activity.getWindowDecor();
        }
    }
}
