/*
 * A callback over one MutableState whose kind picks a fixed write or update. Most kinds set true
 * or false. Kinds 3 and 9 set an empty string, 20 and 22 set null, 17, 19 and 25 negate the
 * current Boolean, and 24 adds one to an integer. Each kind expects the state to hold the type it
 * reads or writes, and kinds above 25 set false.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction2 implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateResetAction2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int intValue;
        Boolean bool;
        switch (this.kind) {
            case 0:
                // Constant writes ignore the current value, so invoking twice gives the same
                // result as invoking once.
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                // The state must accept a String for this kind.
                this.state.setValue("");
                break;
            case 4:
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.TRUE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue("");
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.TRUE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                // True becomes false and false becomes true; a null value would throw on unboxing.
                MutableState mutableState = this.state;
                bool = (Boolean) mutableState.getValue();
                mutableState.setValue(!bool.booleanValue());
                break;
            case 18:
                this.state.setValue(Boolean.TRUE);
                break;
            case 19:
                MutableState mutableState2 = this.state;
                bool = (Boolean) mutableState2.getValue();
                mutableState2.setValue(!bool.booleanValue());
                break;
            case 20:
                // Writes null, so the state must accept a nullable value.
                this.state.setValue(null);
                break;
            case 21:
                this.state.setValue(Boolean.TRUE);
                break;
            case 22:
                this.state.setValue(null);
                break;
            case 23:
                this.state.setValue(Boolean.TRUE);
                break;
            case 24:
                MutableState mutableState3 = this.state;
                // Reads the value as any Number and writes back an int; for example, 4 becomes 5.
                // At Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
                intValue = ((Number) mutableState3.getValue()).intValue();
                intValue = intValue + 1;
                mutableState3.setValue(intValue);
                break;
            case 25:
                MutableState mutableState4 = this.state;
                bool = (Boolean) mutableState4.getValue();
                mutableState4.setValue(!bool.booleanValue());
                break;
            default:
                // Any kind above 25 falls back to false.
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
