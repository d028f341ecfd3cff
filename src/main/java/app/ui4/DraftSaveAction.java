/*
 * Click handler for saving a draft, with two behaviours chosen by the constructor that built it.
 * Kind 0 calls ProfileComposables.saveGist at once when the description is null or the filter
 * state has no options, and otherwise only sets busy to true. Kind 1 first sets busy to false and
 * then always saves. Both kinds pass the same api, context, navigator, URL state and error state
 * to saveGist.
 */
package app.ui4;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.nav.Api2;
import app.nav.NavigationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DraftSaveAction implements Function0 {
    /**
     * Set only by the constructors: the first constructor yields 0 and the second yields 1. Any
     * value other than 0 takes the default branch.
     */
    public final int kind;
    public final String description;
    public final MutableState busy;
    public final Api2 api;
    public final Context context;
    public final NavigationController navigator;
    public final MutableState urlState;
    public final MutableState errorState;
    public final SearchFilterState filterState;

    public DraftSaveAction(String description, SearchFilterState filterState, MutableState busy,
                           Api2 api, Context context, NavigationController navigator,
                           MutableState urlState, MutableState errorState) {
        this.kind = 0;
        this.description = description;
        this.filterState = filterState;
        this.busy = busy;
        this.api = api;
        this.context = context;
        this.navigator = navigator;
        this.urlState = urlState;
        this.errorState = errorState;
    }

    public DraftSaveAction(MutableState busy, String description, Api2 api, SearchFilterState filterState,
                           Context context, NavigationController navigator,
                           MutableState urlState, MutableState errorState) {
        this.kind = 1;
        this.busy = busy;
        this.description = description;
        this.api = api;
        this.filterState = filterState;
        this.context = context;
        this.navigator = navigator;
        this.urlState = urlState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String name = description;
                // For example, a non-null description with a non-empty options collection skips
                // saving here and raises busy instead.
                if (name == null || filterState.options.isEmpty()) {
                    ProfileComposables.saveGist(name, api, filterState,
                            context, navigator, urlState, errorState);
                } else {
                    busy.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                // Busy is lowered before the save starts, not after saveGist returns.
                busy.setValue(false);
                ProfileComposables.saveGist(description, api, filterState,
                        context, navigator, urlState, errorState);
                return Unit.INSTANCE;
        }
    }
}
