/*
 * Supplies the boxed ColorValue.DEFAULT on every call through the single shared, stateless
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import graphics.ColorValue;

public final class NewUiStateLambda implements Function0 {
    public static final NewUiStateLambda INSTANCE = new NewUiStateLambda();

    @Override // functions.Function0
    public final Object invoke() {
        return ColorValue.box(ColorValue.DEFAULT);
    }
}
