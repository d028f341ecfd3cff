package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets two counters to 0, sets one flag to false and clears one selection. Both kinds do the
 * same thing.
 */
public final class ResetStateAction2 implements Function0 {
    public final int kind;
    public final g2.c1_2 countA;
    public final g2.c1_2 countB;
    public final MutableState stateA;
    public final MutableState stateB;

    public ResetStateAction2(g2.c1_2 countA, g2.c1_2 countB, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.countA = countA;
        this.countB = countB;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((g2.k1_2) this.countA).i(0);
                ((g2.k1_2) this.countB).i(0);
                this.stateA.setValue(Boolean.FALSE);
                this.stateB.setValue(null);
                return Unit.INSTANCE;
            default:
                ((g2.k1_2) this.countA).i(0);
                ((g2.k1_2) this.countB).i(0);
                this.stateA.setValue(Boolean.FALSE);
                this.stateB.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
