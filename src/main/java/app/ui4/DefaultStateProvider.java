/*
 * Supplies the initial value for one remembered piece of screen state, picked by the variant fixed
 * at construction. Counter-style entries (variants 0, 4, 9, 11, 14, 15, 16 and 19) return an int
 * snapshot state starting at 0. The others hand a starting value to g2.s_2.A: an empty string,
 * false, true, IssueStateFilter.All, a fresh SearchFilters, null or the default date sort
 * direction. Any variant above 24, or a negative one, falls to the default and returns
 * AppTheme.lightPalette itself rather than a state holder.
 */
package app.ui4;

import com.pelbevex.data.IssueStateFilter;
import app.theme.AppTheme;

import com.pelbevex.data.SearchFilters;

public final class DefaultStateProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public DefaultStateProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 1:
                return g2.s_2.A("");
            case 2:
                return g2.s_2.A("");
            case 3:
                return g2.s_2.A(Boolean.FALSE);
            case 4:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 5:
                return g2.s_2.A(Boolean.TRUE);
            case 6:
                return g2.s_2.A(IssueStateFilter.All);
            case 7:
                {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    return zb.z_2.a;
                }
            case 8:
                return g2.s_2.A(ac.w_2.R);
            case 9:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 10:
                return g2.s_2.A(Boolean.FALSE);
            case 11:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 12:
                // A new SearchFilters is built on each call, so separate states never share one
                // filters object.
                return g2.s_2.A(new SearchFilters());
            case 13:
                return g2.s_2.A(Boolean.FALSE);
            case 14:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 15:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 16:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 17:
                return g2.s_2.A("");
            case 18:
                return g2.s_2.A("");
            case 19:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 20:
                // Takes the descending flag of the first entry in SearchSortUi.dateSortOptions, so
                // that list must not be empty, and its first entry must be a SortChoice for the
                // cast to succeed.
                return g2.s_2.A(((SortChoice) SearchSortUi.dateSortOptions.get(0)).getDescending());
            case 21:
                return g2.s_2.A(null);
            case 22:
                return g2.s_2.A("");
            case 23:
                return g2.s_2.A("");
            case 24:
                return g2.s_2.A(Boolean.TRUE);
            default:
                return AppTheme.lightPalette;
        }
    }
}
