/*
 * Binds a fixed index to a Function1 so it can be used as a no-argument action; invoking it passes
 * the boxed index to the callback and returns Unit.
 */
package app.ui3;

public final class IndexCallbackLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    public IndexCallbackLambda(int i, kotlin.jvm.functions.Function1 function1) {
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = Integer.valueOf(this.index);
        this.callback.invoke(valueOf);
        return zb.z_2.a;
    }
}
