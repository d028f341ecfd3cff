/*
 * Sets a MutableState only when a Boolean fixed at construction allows it. Variant 0 stores true
 * when condition is false, variant 1 stores Kind.Done when it is true, and other variants store
 * Kind.Ignore when it is true. In every other case the state is left untouched.
 */
package app.ui4;

public final class SetStateAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final boolean condition;
    public final int variant;

    public SetStateAction(boolean condition, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (!this.condition) {
                    this.state.setValue(Boolean.TRUE);
                    break;
                }
                break;
            case 1:
                if (this.condition) {
                    this.state.setValue(Kind.Done);
                    break;
                }
                break;
            default:
                if (this.condition) {
                    this.state.setValue(Kind.Ignore);
                    break;
                }
                break;
        }
        return zb.z_2.a;
    }
}
