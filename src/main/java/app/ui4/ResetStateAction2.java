/*
 * Resets four Compose states together: both int counters to 0, stateA to FALSE and stateB to null.
 * Every kind runs the same four writes, so kind does not change the result.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState countA;
    public final androidx.compose.runtime.MutableIntState countB;
    public final MutableState stateA;
    public final MutableState stateB;

    /**
     * The two int counters come first, then the two general states, and the last int becomes kind.
     */
    public ResetStateAction2(androidx.compose.runtime.MutableIntState countA, androidx.compose.runtime.MutableIntState countB, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.countA = countA;
        this.countB = countB;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // For example, counters at 5 and 2, with stateA TRUE and stateB holding a value, end
            // at 0, 0, FALSE and null. stateA must accept a Boolean and stateB must allow null.
            case 0:
                ((androidx.compose.runtime.MutableIntState) this.countA).setIntValue(0);
                ((androidx.compose.runtime.MutableIntState) this.countB).setIntValue(0);
                this.stateA.setValue(Boolean.FALSE);
                this.stateB.setValue(null);
                return Unit.INSTANCE;
            default:
                ((androidx.compose.runtime.MutableIntState) this.countA).setIntValue(0);
                ((androidx.compose.runtime.MutableIntState) this.countB).setIntValue(0);
                this.stateA.setValue(Boolean.FALSE);
                this.stateB.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
