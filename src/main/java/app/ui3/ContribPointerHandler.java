/*
 * Pointer-input handler for the contribution grid. Each time it runs, it passes the grid geometry,
 * the weeks and the selected-day state to GestureScopes.runScoped, together with a
 * ContribDayPickerLambda bound to the current pointer scope, which turns a position into the
 * selected day.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui2.GestureScopes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ContribPointerHandler implements PointerInputEventHandler {
    public final float leftPadding;
    public final float cellSize;
    public final float gap;
    public final float topPadding;
    public final List weeks;
    public final MutableState selectedDay;

    public ContribPointerHandler(
            float leftPadding, float cellSize, float gap, float topPadding,
            List weeks, MutableState selectedDay) {
        this.leftPadding = leftPadding;
        this.cellSize = cellSize;
        this.gap = gap;
        this.topPadding = topPadding;
        this.weeks = weeks;
        this.selectedDay = selectedDay;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // The picker is built on each call because it needs this pointerScope for its density.
        Object result = GestureScopes.runScoped(pointerScope, null, null,
                new ContribDayPickerLambda(
                        pointerScope, leftPadding, cellSize, gap,
                        topPadding, weeks, selectedDay),
                continuation, 7);
        // A suspended result is passed up unchanged so the coroutine can resume later; any other
        // result completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
