/*
 * Writes one fixed value, chosen by kind, into a single MutableState when invoked: null, true,
 * false or one of three action strings.
 */
package app.ui4;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    // Selects which value is written to the state.
    public final int kind;
    /**
     * setValue accepts any object here, so nothing checks that the value written by a kind matches
     * what readers of this state expect; the caller must pair kind and state.
     */
    public final androidx.compose.runtime.MutableState state;

    @Override
    public final Object invoke() {
        // Kinds 0 to 7, 11, 17, 18 and 21 write null. Kinds 12, 16, 19, 20 and 26 to 28 write
        // true. Kinds 13 to 15 and 22 to 25 write false.
        switch (this.kind) {
            case 0: {
                this.state.setValue(null);
                break;
            }
            case 1: {
                this.state.setValue(null);
                break;
            }
            case 2: {
                this.state.setValue(null);
                break;
            }
            case 3: {
                this.state.setValue(null);
                break;
            }
            case 4: {
                this.state.setValue(null);
                break;
            }
            case 5: {
                this.state.setValue(null);
                break;
            }
            case 6: {
                this.state.setValue(null);
                break;
            }
            case 7: {
                this.state.setValue(null);
                break;
            }
            // Kinds 8, 9 and 10 write the strings visibility, archive and delete, so the state
            // they target must hold a string or null.
            case 8: {
                this.state.setValue("visibility");
                break;
            }
            case 9: {
                this.state.setValue("archive");
                break;
            }
            case 10: {
                this.state.setValue("delete");
                break;
            }
            case 11: {
                this.state.setValue(null);
                break;
            }
            case 12: {
                this.state.setValue(true);
                break;
            }
            case 13: {
                this.state.setValue(false);
                break;
            }
            case 14: {
                this.state.setValue(false);
                break;
            }
            case 15: {
                this.state.setValue(false);
                break;
            }
            case 16: {
                this.state.setValue(true);
                break;
            }
            case 17: {
                this.state.setValue(null);
                break;
            }
            case 18: {
                this.state.setValue(null);
                break;
            }
            case 19: {
                this.state.setValue(true);
                break;
            }
            case 20: {
                this.state.setValue(true);
                break;
            }
            case 21: {
                this.state.setValue(null);
                break;
            }
            case 22: {
                this.state.setValue(false);
                break;
            }
            case 23: {
                this.state.setValue(false);
                break;
            }
            case 24: {
                this.state.setValue(false);
                break;
            }
            case 25: {
                this.state.setValue(false);
                break;
            }
            case 26: {
                this.state.setValue(true);
                break;
            }
            case 27: {
                this.state.setValue(true);
                break;
            }
            case 28: {
                this.state.setValue(true);
                break;
            }
            // Default covers kind 29 and any other value outside 0 to 28 and writes false, so an
            // unexpected kind writes false instead of failing.
            default: {
                this.state.setValue(false);
                break;
            }
        }
        // Every kind falls through to the same return after its single write.
        return zb.z_2.a;
    }

    public StateResetAction(androidx.compose.runtime.MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }
}
