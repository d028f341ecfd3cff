/*
 * Turns a MutableState into a no-argument action whose effect is chosen by kind at construction.
 * Most kinds write a fixed Boolean; kind 11 flips the current Boolean, kind 17 writes an empty
 * string, kind 20 writes Screen.Home, and kind 22 also signs the session out. The caller must pair
 * each kind with a state that can hold the type that kind writes.
 */
package app.ui4;

import com.pelbevex.data.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater2 implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState $state;

    public StateUpdater2(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 7, 10, 12, 13, 18, 24, 26, 27 and 28, and any value outside 0 to 28, write
        // TRUE; every other kind that writes a Boolean writes FALSE.
        switch (this.kind) {
            case 0:
                $state.setValue(Boolean.TRUE);
                break;
            case 1:
                $state.setValue(Boolean.FALSE);
                break;
            case 2:
                $state.setValue(Boolean.FALSE);
                break;
            case 3:
                $state.setValue(Boolean.FALSE);
                break;
            case 4:
                $state.setValue(Boolean.FALSE);
                break;
            case 5:
                $state.setValue(Boolean.FALSE);
                break;
            case 6:
                $state.setValue(Boolean.FALSE);
                break;
            case 7:
                $state.setValue(Boolean.TRUE);
                break;
            case 8:
                $state.setValue(Boolean.FALSE);
                break;
            case 9:
                $state.setValue(Boolean.FALSE);
                break;
            case 10:
                $state.setValue(Boolean.TRUE);
                break;
            case 11:
                // Reads the current value as a Boolean and negates it, so TRUE becomes FALSE and
                // the reverse; a null value fails with a NullPointerException on unboxing.
                $state.setValue(!(Boolean) $state.getValue());
                break;
            case 12:
                $state.setValue(Boolean.TRUE);
                break;
            case 13:
                $state.setValue(Boolean.TRUE);
                break;
            case 14:
                $state.setValue(Boolean.FALSE);
                break;
            case 15:
                $state.setValue(Boolean.FALSE);
                break;
            case 16:
                $state.setValue(Boolean.FALSE);
                break;
            case 17:
                $state.setValue("");
                break;
            case 18:
                $state.setValue(Boolean.TRUE);
                break;
            case 19:
                $state.setValue(Boolean.FALSE);
                break;
            case 20:
                $state.setValue(Screen.Home);
                break;
            case 21:
                $state.setValue(Boolean.FALSE);
                break;
            case 22:
                // The flag is cleared before Session.INSTANCE.signOut() runs, so it is already
                // FALSE if signOut throws.
                $state.setValue(Boolean.FALSE);
                Session.INSTANCE.signOut();
                break;
            case 23:
                $state.setValue(Boolean.FALSE);
                break;
            case 24:
                $state.setValue(Boolean.TRUE);
                break;
            case 25:
                $state.setValue(Boolean.FALSE);
                break;
            case 26:
                $state.setValue(Boolean.TRUE);
                break;
            case 27:
                $state.setValue(Boolean.TRUE);
                break;
            case 28:
                $state.setValue(Boolean.TRUE);
                break;
            default:
                $state.setValue(Boolean.TRUE);
                break;
        }
        // Every kind returns Unit.INSTANCE, so callers get no result back.
        return Unit.INSTANCE;
    }
}
