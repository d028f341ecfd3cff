/*
 * A no-argument callback that writes its captured text into a MutableState. Kinds 0 and 1 store
 * the string as it is, null included, while any other kind stores a Pair of null and the text.
 */
package app.ui4;

public final class SetValueAction2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String text;
    public final androidx.compose.runtime.MutableState state;

    public SetValueAction2(String text, androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String value = this.text;
                    this.state.setValue(value);
                    break;
                }
            case 1:
                {
                    String value = this.text;
                    this.state.setValue(value);
                    break;
                }
            default:
                {
                    String value = this.text;
                    // Null becomes an empty string, so the Pair's second element is never null;
                    // for example text "abc" yields Pair(null, "abc").
                    String nonNullValue = value == null ? "" : value;
                    kotlin.Pair pair = new kotlin.Pair(null, nonNullValue);
                    this.state.setValue(pair);
                    break;
                }
        }
        return zb.z_2.a;
    }
}
