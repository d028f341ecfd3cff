/*
 * Column-scoped content callback that ignores its scope and renders ContentLambdas.empty with the
 * given composer and changed flags of 0.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ResetStateLambda implements kotlin.jvm.functions.Function3 {
    @Override // functions.ComposeContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope contentScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ContentLambdas.empty.invoke(composer, Integer.valueOf(0));
        return Unit.INSTANCE;
    }
}
