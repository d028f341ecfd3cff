/*
 * Click actions on one shared integer state, chosen by kind. Kind 0 increments it. Kinds 1 to 6
 * set it to 0, 0, 3, 0, 1 or 2 through ProfileComposables.setIntValue. Any other kind decrements
 * it, with a floor of zero.
 */
package app.ui3;

import app.ui4.ProfileComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class CounterActionLambda implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    public CounterActionLambda(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableIntState state = (MutableIntState)this.counter;
                // There is no upper bound, so repeated clicks keep raising the value.
                state.setValue(state.getValue() + 1);
                return Unit.INSTANCE;
            }
            case 1:
                ProfileComposables.setIntValue(counter, 0);
                return Unit.INSTANCE;
            case 2:
                ProfileComposables.setIntValue(counter, 0);
                return Unit.INSTANCE;
            case 3:
                ProfileComposables.setIntValue(counter, 3);
                return Unit.INSTANCE;
            case 4:
                ProfileComposables.setIntValue(counter, 0);
                return Unit.INSTANCE;
            case 5:
                ProfileComposables.setIntValue(counter, 1);
                return Unit.INSTANCE;
            case 6:
                ProfileComposables.setIntValue(counter, 2);
                return Unit.INSTANCE;
            default: {
                MutableIntState state = (MutableIntState)this.counter;
                // Example: 3 becomes 2, while 0 becomes -1 here and is reset to 0, so the state
                // never goes below zero.
                int newVal = state.getValue() - 1;
                if (newVal < 0) {
                    newVal = 0;
                }
                state.setValue(newVal);
                return Unit.INSTANCE;
            }
        }
    }
}
