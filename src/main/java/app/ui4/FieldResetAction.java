/*
 * Runs one of several state updates on two Compose MutableState holders when invoked with no
 * arguments, the update picked by the mode fixed at construction; it always returns Unit.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FieldResetAction implements Function0 {
    public final MutableState source;
    public final MutableState target;
    public final int mode;

    public FieldResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.source = mutableState;
        this.target = mutableState2;
    }

    @Override // mc.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.target;
        MutableState mutableState2 = this.source;
        // Modes 0 and 1 clear target only while source holds false; modes 2 and 5 and any unlisted
        // mode set both to empty strings; mode 3 nulls source and sets target to true; modes 4 and
        // 6 store into target the string form of uc.m_2.n0 applied to source's text.
        switch (this.mode) {
            case 0:
            case 1:
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(null);
                    break;
                }
                break;
            case 2:
            case 5:
                mutableState2.setValue("");
                mutableState.setValue("");
                break;
            case 3:
                mutableState2.setValue(null);
                mutableState.setValue(Boolean.TRUE);
                break;
            case 4:
            case 6:
                mutableState.setValue(uc.m_2.n0((String) mutableState2.getValue()).toString());
                break;
            default:
                mutableState2.setValue("");
                mutableState.setValue("");
                break;
        }
        return unit;
    }
}
