/*
 * Zero-argument handler that writes a fixed value into one MutableState, chosen by kind. The value
 * is an empty string, null, true or false; for kind 2 it is the negation of the current Boolean.
 * Several kinds write the same value, and the state must hold the type that its kind writes.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public FlagResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Grouped by result: kinds 0 and 9 write an empty string; 1, 4, 25 and 26 write null; 5,
        // 6, 10 to 13, 16, 18 to 20 and 22 write true; 3, 7, 8, 14, 15, 17, 21, 23, 24, 27 and 28
        // write false, as does any other kind.
        switch (kind) {
            case 0:
                state.setValue("");
                break;
            case 1:
                state.setValue(null);
                break;
            case 2:
                // Throws if the state holds null or a non-Boolean, because the value is cast to
                // Boolean and unboxed. Otherwise true becomes false and false becomes true.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 3:
                state.setValue(false);
                break;
            case 4:
                state.setValue(null);
                break;
            case 5:
                state.setValue(true);
                break;
            case 6:
                state.setValue(true);
                break;
            case 7:
                state.setValue(false);
                break;
            case 8:
                state.setValue(false);
                break;
            case 9:
                state.setValue("");
                break;
            case 10:
                state.setValue(true);
                break;
            case 11:
                state.setValue(true);
                break;
            case 12:
                state.setValue(true);
                break;
            case 13:
                state.setValue(true);
                break;
            case 14:
                state.setValue(false);
                break;
            case 15:
                state.setValue(false);
                break;
            case 16:
                state.setValue(true);
                break;
            case 17:
                state.setValue(false);
                break;
            case 18:
                state.setValue(true);
                break;
            case 19:
                state.setValue(true);
                break;
            case 20:
                state.setValue(true);
                break;
            case 21:
                state.setValue(false);
                break;
            case 22:
                state.setValue(true);
                break;
            case 23:
                state.setValue(false);
                break;
            case 24:
                state.setValue(false);
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(null);
                break;
            case 27:
                state.setValue(false);
                break;
            case 28:
                state.setValue(false);
                break;
            // Catches every kind from 29 upward and every negative kind; all of them write false.
            default:
                state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
