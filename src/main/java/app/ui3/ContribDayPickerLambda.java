/*
 * Maps a position on the contribution grid to the day under it and stores that day, or null, in
 * the selected-day state. The x coordinate picks a week column and the y coordinate picks a
 * weekday row. Both are measured in steps of cell size plus gap, converted from dp to pixels with
 * the scope's density.
 */
package app.ui3;

import com.pelbevex.data.ContribDay;
import com.pelbevex.data.ContribWeek;
import app.dispatch.CollectionExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ContribDayPickerLambda implements Function1 {
    public final PointerInputScope scope;
    public final float leftPadding;
    public final float cellSize;
    public final float gap;
    public final float topPadding;
    public final List weeks;
    public final MutableState selectedDay;

    public ContribDayPickerLambda(
            PointerInputScope scope,
            float leftPadding, float cellSize, float gap, float topPadding,
            List weeks, MutableState selectedDay) {
        this.scope = scope;
        this.leftPadding = leftPadding;
        this.cellSize = cellSize;
        this.gap = gap;
        this.topPadding = topPadding;
        this.weeks = weeks;
        this.selectedDay = selectedDay;
    }

    @Override
    public final Object invoke(Object arg) {
        Offset position = (Offset) arg;

        // The packed Offset holds x as float bits in the high 32 bits and y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (position.getPackedValue() >> 32));
        float localX = x - this.scope.getDensity() * this.leftPadding;
        // Example: density 2, leftPadding 10, cellSize 12, gap 3 and x 110 give (110 - 20) / 30 =
        // 3.0, which is week 3.
        float weekIdx = localX / (this.scope.getDensity() * (this.cellSize + this.gap));

        float y = Float.intBitsToFloat((int) (position.getPackedValue() & 0xFFFFFFFF));
        float localY = y - this.scope.getDensity() * this.topPadding;
        float dayIdx = localY / (this.scope.getDensity() * (this.cellSize + this.gap));

        // The casts truncate toward zero, so 3.9 selects index 3.
        int wi = (int) weekIdx;
        int di = (int) dayIdx;
        ContribWeek week = (ContribWeek) CollectionExt.getOrNull(wi, this.weeks);
        ContribDay day = null;
        if (week != null) {
            Iterable days = week.getContributionDays();
            if (days != null) {
                day = null;
                // Days are matched by their weekday value, not by their position in the list; a
                // null week or no matching weekday leaves day null, which clears the selection.
                for (Object each : days) {
                    ContribDay cd = (ContribDay) each;
                    if (cd.getWeekday() == di) {
                        day = cd;
                        break;
                    }
                }
            }
        }
        this.selectedDay.setValue(day);
        return Unit.INSTANCE;
    }
}
