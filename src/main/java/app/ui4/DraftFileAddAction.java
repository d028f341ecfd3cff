/*
 * Click handler over a SearchFilterState whose kind picks one effect: 0 turns the enabled state
 * off, 1 turns it on, and any other kind appends a newly constructed GistDraftFile to the items
 * list.
 */
package app.ui4;

import kotlin.Unit;
import com.pelbevex.data.GistDraftFile;
import kotlin.jvm.functions.Function0;

public final class DraftFileAddAction implements Function0 {
    public final int kind;
    public final SearchFilterState filterState;

    public DraftFileAddAction(SearchFilterState filterState, int kind) {
        this.kind = kind;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                filterState.enabled.setValue(false);
                break;
            case 1:
                filterState.enabled.setValue(true);
                break;
            default:
                filterState.items.add(new GistDraftFile());
                break;
        }
        return Unit.INSTANCE;
    }
}
