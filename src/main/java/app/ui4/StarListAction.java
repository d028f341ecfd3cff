/*
 * Adapts three different composable calls to a Compose two-argument lambda, the target chosen by
 * mode, which each constructor sets: 0 calls showFilterDialog, 1 calls showRepoResults and 2 calls
 * AddToStarListDialog. The general fields value, first, second and third hold that call's
 * arguments in roles that differ per constructor, and invoke casts them back. The incoming Integer
 * is read but not used.
 */
package app.ui4;

import com.pelbevex.data.Repo;
import com.pelbevex.data.SearchFilters;
import com.pelbevex.data.StarListAccount;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StarListAction implements Function2 {
    public final int mode;
    public final int value;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The trailing int i2 is not stored; mode 0 always passes g2.s_2.M(1) as the last argument.
     */
    public StarListAction(int i, SearchFilters searchFilters, Function1 function1, Function0 function0, int i2) {
        this.mode = 0;
        this.value = i;
        this.first = searchFilters;
        this.second = function1;
        this.third = function0;
    }

    public StarListAction(String str, androidx.compose.foundation.lazy.LazyListState modifier, int i, Function1 function1, int i2) {
        this.mode = 1;
        this.first = str;
        // In this constructor third holds the LazyListState and second the callback, and case 1
        // reads them back in that order.
        this.third = modifier;
        this.value = i;
        this.second = function1;
    }

    public StarListAction(Repo repo, StarListAccount starListAccount, Function0 function0, int i) {
        this.mode = 2;
        this.first = repo;
        this.second = starListAccount;
        this.third = function0;
        this.value = i;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                int i = g2.s_2.M(1);
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchResultsKt.showFilterDialog(this.value, (SearchFilters) this.first, (Function1) this.second, (Function0) this.third, composer, i);
                return unit;
            case 1:
                int i2 = g2.s_2.M(1);
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchResultsKt.showRepoResults((String) this.first, (androidx.compose.foundation.lazy.LazyListState) this.third, this.value, (Function1) this.second, composer2, i2);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In mode 2 the stored int is not a dialog argument. Its lowest bit is set first,
                // for example 4 becomes 5 and 5 stays 5, and the result goes through g2.s_2.M as
                // the last argument.
                int i3 = this.value | 1;
                ProfileComposables.AddToStarListDialog((Repo) this.first, (StarListAccount) this.second, (Function0) this.third, composer3, g2.s_2.M(i3));
                return unit;
        }
    }
}
