/*
 * Writes one fixed value into a single MutableState, the value chosen by the variant given at
 * construction. Most variants store false, true or null. Variant 7 stores Screen.Home, 13 stores
 * Kind.Done, 20 and 25 store a new Content2(null), and 14 flips the current Boolean. Variants
 * above 28 or below 0 fall to the default and store true.
 */
package app.ui4;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int variant;

    public ResetStateAction(androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 3, 12, 18, 21, 23, 24, 27 and 28 all store false.
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                // Variants 4, 5 and 15, like the default, store true.
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                // Variants 6, 8 to 11, 16, 17, 19, 22 and 26 clear the state to null.
                this.state.setValue((Object) null);
                break;
            case 7:
                this.state.setValue(Screen.Home);
                break;
            case 8:
                this.state.setValue((Object) null);
                break;
            case 9:
                this.state.setValue((Object) null);
                break;
            case 10:
                this.state.setValue((Object) null);
                break;
            case 11:
                this.state.setValue((Object) null);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Kind.Done);
                break;
            case 14:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Reads before writing, so the state must already hold a Boolean: true becomes
                // false and false becomes true, while null would fail on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue((Object) null);
                break;
            case 17:
                this.state.setValue((Object) null);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue((Object) null);
                break;
            case 20:
                // Each call builds a new Content2(null), so the state receives a fresh object
                // every time.
                this.state.setValue(new Content2(null));
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue((Object) null);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                this.state.setValue(new Content2(null));
                break;
            case 26:
                this.state.setValue((Object) null);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return zb.z_2.a;
    }
}
