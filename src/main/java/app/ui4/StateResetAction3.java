/*
 * Zero-argument handler that writes one value into a MutableState, chosen by kind. The value is an
 * empty string, null, true, false, -1 or LabelDefaults.Labels; for kind 0 it is the negation of
 * the flag read through FlagStates.readFlag. The state must hold the type that its kind writes.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction3 implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateResetAction3(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Grouped by result: kinds 3, 11 and 13 write an empty string; 9, 10, 20, 21 and 25 write
        // null; 1, 2, 4, 5, 7, 14, 17, 18, 22, 23, 26 and 28 write true; 6, 8, 15, 16, 19, 24 and
        // 27 write false.
        switch (kind) {
            case 0:
                // Reads the flag through FlagStates.readFlag and writes the opposite Boolean back
                // into the same state.
                state.setValue(!FlagStates.readFlag(state));
                break;
            case 1:
                state.setValue(true);
                break;
            case 2:
                state.setValue(true);
                break;
            case 3:
                state.setValue("");
                break;
            case 4:
                state.setValue(true);
                break;
            case 5:
                state.setValue(true);
                break;
            case 6:
                state.setValue(false);
                break;
            case 7:
                state.setValue(true);
                break;
            case 8:
                state.setValue(false);
                break;
            case 9:
                state.setValue(null);
                break;
            case 10:
                state.setValue(null);
                break;
            case 11:
                state.setValue("");
                break;
            case 12:
                // The only kind that writes an Integer.
                state.setValue(-1);
                break;
            case 13:
                state.setValue("");
                break;
            case 14:
                state.setValue(true);
                break;
            case 15:
                state.setValue(false);
                break;
            case 16:
                state.setValue(false);
                break;
            case 17:
                state.setValue(true);
                break;
            case 18:
                state.setValue(true);
                break;
            case 19:
                state.setValue(false);
                break;
            case 20:
                state.setValue(null);
                break;
            case 21:
                state.setValue(null);
                break;
            case 22:
                state.setValue(true);
                break;
            case 23:
                state.setValue(true);
                break;
            case 24:
                state.setValue(false);
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(true);
                break;
            case 27:
                state.setValue(false);
                break;
            case 28:
                state.setValue(true);
                break;
            default:
                // Every kind from 29 upward, and every negative kind, writes LabelDefaults.Labels.
                state.setValue(LabelDefaults.Labels);
                break;
        }
        return Unit.INSTANCE;
    }
}
