/*
 * Zero-argument action that boxes a fixed integer and passes it to a one-argument callback. Every
 * kind runs the same code, so kind does not change the result.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    /**
     * Arguments come in the order value, kind, callback; the fields are set whatever the kind.
     */
    public IntCallbackLambda(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Example: value 3 calls callback.invoke(3), and the action returns Unit whatever
                // the callback returns.
                Integer v = this.value;
                callback.invoke(v);
                return unit;
            case 1:
                Integer v1 = this.value;
                callback.invoke(v1);
                return unit;
            case 2:
                Integer v2 = this.value;
                callback.invoke(v2);
                return unit;
            case 3:
                Integer v3 = this.value;
                callback.invoke(v3);
                return unit;
            default:
                Integer v4 = this.value;
                callback.invoke(v4);
                return unit;
        }
    }
}
