/*
 * Wraps a Function0 so that calling it runs the wrapped action under a rule picked by an integer
 * variant, with a MutableState as the guard. Most variants read the state and skip the action
 * while it holds true. Variants 0 and 2 ask ScreenStates.isBusy and ReviewStates.isBusy instead.
 * Variants 6, 8, 10 and any unlisted value clear the state before running the action.
 */
package app.ui3;

import app.ui4.ReviewStates;
import androidx.compose.runtime.MutableState;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalAction(kotlin.jvm.functions.Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 1, 3, 4, 5, 7, 9, 11 and 12 share one body, and the state must hold a Boolean
        // there, since the cast and unboxing throw on another type or on null.
        switch (this.variant) {
            case 0:
                if (!ScreenStates.isBusy(this.state)) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 1:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 2:
                if (!ReviewStates.isBusy(this.state)) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 3:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 4:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 5:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 6:
                // Clearing the flag first means the action, and anything reading the state during
                // it, already sees false. The action then runs whatever the flag held before.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 7:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 9:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 11:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            case 12:
                if (!(Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                return zb.z_2.a;
            // Covers values above 12 as well as negative ones, so any variant not listed above
            // resets the state and runs the action rather than failing.
            default:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
        }
        return zb.z_2.a;
    }
}
