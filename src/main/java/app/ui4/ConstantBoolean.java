/*
 * On every call, hands the boolean fixed at construction to g2.s_2.A and returns its result.
 */
package app.ui4;

public final class ConstantBoolean implements kotlin.jvm.functions.Function0 {
    public final boolean value;

    public ConstantBoolean(final boolean value) {
        super();
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return g2.s_2.A(this.value);
    }
}
