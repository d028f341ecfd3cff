/*
 * Actions against one paged source, chosen by kind: retry (0, 1, 7, 8), load more (2, 3), refresh
 * (6), clear the error and then refresh (5), and initial load (9). Two kinds are queries instead:
 * the items as a list (4) and the loading flag (any other kind).
 */
package app.ui3;

import app.nav.PagedSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ViewModelActionLambda implements Function0 {
    public final int kind;
    public final PagedSource source;

    public ViewModelActionLambda(PagedSource src, int kind) {
        this.kind = kind;
        this.source = src;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.source.retryLoad();
                return unit;
            case 1:
                this.source.retryLoad();
                return unit;
            case 2:
                this.source.loadMore();
                return unit;
            case 3:
                this.source.loadMore();
                return unit;
            case 4:
                SnapshotStateList items = this.source.getItems();
                // Returns the items instead of Unit, so this kind is a query rather than an
                // action.
                return items.toList();
            case 5:
                // The error is cleared first, so the error state is already null when refresh
                // runs.
                this.source.getErrorState().setValue(null);
                this.source.refresh();
                return unit;
            case 6:
                this.source.refresh();
                return unit;
            case 7:
                this.source.retryLoad();
                return unit;
            case 8:
                this.source.retryLoad();
                return unit;
            case 9:
                this.source.initialLoad();
                return unit;
            default:
                return this.source.isLoading();
        }
    }
}
