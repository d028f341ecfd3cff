/*
 * A shared no-argument action that does nothing and returns the Unit value.
 */
package app.ui3;

public final class UnitLambda implements kotlin.jvm.functions.Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    @Override
    public final Object invoke() {
        return zb.z_2.a;
    }
}
