/*
 * A callback whose kind decides what goes to onFilter. Kinds 0 and 1 hide by setting visibleState
 * to false and then pass -1 or 1; any other kind passes the current value of visibleState, which
 * must then hold a SearchFilters.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import com.pelbevex.data.SearchFilters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterApplyAction implements Function0 {
    public final int kind;
    public final Function1 onFilter;
    public final MutableState visibleState;

    public FilterApplyAction(Function1 onFilter, MutableState visibleState, int kind) {
        this.kind = kind;
        this.onFilter = onFilter;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is set false before onFilter runs, so the handler already sees it
                // false.
                this.visibleState.setValue(Boolean.FALSE);
                onFilter.invoke(-1);
                break;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                onFilter.invoke(1);
                break;
            default:
                // For this kind visibleState holds filters rather than a Boolean; any other value
                // would fail the cast.
                SearchFilters searchFilters = (SearchFilters) this.visibleState.getValue();
                onFilter.invoke(searchFilters);
                break;
        }
        return Unit.INSTANCE;
    }
}
