/*
 * Action that passes a stored string to a Function1 callback. Kind 1 first runs the string through
 * uc.m_2.n0 and toString. The default kind does nothing when the callback is null.
 */
package vb;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 owner;
    public final int kind;
    public final String value;

    public StringCallbackAction(kotlin.jvm.functions.Function1 function1, String str, int i) {
        this.kind = i;
        this.owner = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 3 are identical direct calls; only kind 1 and the default differ.
        switch (this.kind) {
            case 0:
                this.owner.invoke(this.value);
                return zb.z_2.a;
            case 1:
                String text = uc.m_2.n0(this.value).toString();
                this.owner.invoke(text);
                return zb.z_2.a;
            case 2:
                this.owner.invoke(this.value);
                return zb.z_2.a;
            case 3:
                this.owner.invoke(this.value);
                return zb.z_2.a;
            default:
                kotlin.jvm.functions.Function1 function1 = this.owner;
                if (function1 != null) {
                    function1.invoke(this.value);
                }
                return zb.z_2.a;
        }
    }
}
