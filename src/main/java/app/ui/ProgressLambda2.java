/*
 * Acts as a one-argument callback with two behaviours chosen by kind. Kind 0 draws a rectangle in
 * a fixed color whose extent follows a State value. Kind 1 updates a named star list through
 * LocalStarListsStore and returns the result.
 */
package app.ui;

import com.pelbevex.data.LocalStarListsStore;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.Unit;
import app.dispatch.ApiUtilsKt;
import androidx.compose.runtime.State;

public final class ProgressLambda2 implements Function1 {
    public final int kind;
    public final long color;
    public final Object value;

    public ProgressLambda2(long color, State value) {
        this.kind = 0;
        this.color = color;
        this.value = value;
    }

    public ProgressLambda2(String str, long j) {
        this.kind = 1;
        this.value = str;
        this.color = j;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            return LocalStarListsStore.updateList((String) this.value, this.color, (List) obj);
        }
        // The State's number is clamped to 0..1 before drawing, so 1.4 draws as 1.0 and -0.2 draws
        // as 0.0.
        draw.DrawScopes.drawRect((CanvasDrawScope) obj, this.color, 0L, 0L, kotlin.ranges.RangesKt.coerceIn(((Number) ((State) this.value).getValue()).floatValue(), 0.0f, 1.0f), 118);
        return Unit.INSTANCE;
    }
}
