/*
 * Writes one fixed value into a single Compose MutableState, with kind choosing what is written.
 * The value can be a FilterPickerType constant, the string "reviewers", null, TRUE or FALSE, or
 * for kind 26 the negation of the current Boolean. Each instance is bound to one state, so the
 * kind passed in must write a value of the type that state's readers cast to. Kinds above 28, and
 * negative kinds, take the default branch and write TRUE.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterResetAction implements Function0<Unit> {
    public final int kind;
    public final MutableState state;

    public FilterResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 5 and 6 are the only ones that store a FilterPickerType (Milestone,
                // Author and Assignee), so a state used with them must accept that enum.
                this.state.setValue(FilterPickerType.Milestone);
                return Unit.INSTANCE;
            case 1:
                // The null-writing kinds are 1-4, 11, 12, 16, 22, 23 and 25, and they need a state
                // whose type allows null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(FilterPickerType.Author);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(FilterPickerType.Assignee);
                return Unit.INSTANCE;
            case 7:
                // The Boolean constants are TRUE for 7, 18, 19, 24, 27, 28 and the default, and
                // FALSE for 8-10, 13-15, 17 and 21.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                // Kind 20 is the only kind that stores a String, so its state must be typed to
                // hold text.
                this.state.setValue("reviewers");
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState = this.state;
                // Kind 26 toggles instead of setting a constant. It casts the current value to
                // Boolean and unboxes it, so the state must already hold a non-null Boolean or
                // this throws. For example, FALSE becomes TRUE, and a second call turns it back to
                // FALSE.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
