/*
 * Wraps a one-argument callback, a fixed int argument and a Boolean MutableState as a no-argument
 * action. Invoking it sets the flag to false and passes the boxed argument to the callback; kind
 * chooses which of those two steps runs first.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final int argument;
    public final MutableState flag;

    public CallbackAction(kotlin.jvm.functions.Function1 function1, int i, MutableState mutableState, int i2) {
        this.kind = i2;
        this.callback = function1;
        this.argument = i;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                this.callback.invoke(Integer.valueOf(this.argument));
                break;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                this.callback.invoke(Integer.valueOf(this.argument));
                break;
            // Any kind other than 0 or 1 calls the callback before clearing the flag, so the
            // callback still sees the flag's value from before this call.
            default:
                this.callback.invoke(Integer.valueOf(this.argument));
                this.flag.setValue(Boolean.FALSE);
                break;
        }
        return zb.z_2.a;
    }
}
