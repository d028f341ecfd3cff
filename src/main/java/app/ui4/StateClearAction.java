/*
 * A callback that clears two states only when flag is not set. For every kind except 2 it reads
 * flag as a Boolean and, if it is false, sets flagState to false and errorState to null. Kind 2
 * tests flag through StarListBatch.isSet instead and sets both flagState and errorState to null.
 * When flag is set, nothing changes.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateClearAction implements Function0 {
    public final int kind;
    /**
     * Only read, never written; it decides whether the reset happens.
     */
    public final MutableState flag;
    /**
     * Holds a Boolean for most kinds but is set to null in kind 2.
     */
    public final MutableState flagState;
    public final MutableState errorState;

    public StateClearAction(MutableState flag, MutableState flagState, MutableState errorState, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.flagState = flagState;
        this.errorState = errorState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.flag;
        MutableState mutableState2 = this.errorState;
        MutableState mutableState3 = this.flagState;
        switch (this.kind) {
            case 0:
                // flag must hold a non-null Boolean for this kind, because a null would throw when
                // unboxed.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // For example, with flag false, flagState true and a message in errorState,
                    // the result is flagState false and errorState null.
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            case 1:
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            case 2:
                // Kind 2 does not unbox flag directly; StarListBatch.isSet decides, and flagState
                // is set to null here rather than false.
                if (!StarListBatch.isSet(mutableState)) {
                    mutableState3.setValue(null);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            case 3:
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            case 4:
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            case 5:
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            case 6:
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
            // Any kind above 6 behaves like kinds 0, 1 and 3 to 6.
            default:
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
