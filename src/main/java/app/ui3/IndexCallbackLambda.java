package app.ui3;

/**
 * Zero-argument callback that forwards the captured index to the one-argument callback when
 * invoked.
 */
public final class IndexCallbackLambda implements mc.a_2 {
    public final mc.c_2 callback;
    public final int index;

    public IndexCallbackLambda(int i, mc.c_2 function1) {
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
