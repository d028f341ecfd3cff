/*
 * Restart callback for ProfileComposables.searchHistoryList. It stores the list, two Function1
 * callbacks, a Function0, a flag, a changed mask and a defaults mask, and repeats the call with
 * them when invoked with a Composer. Both kinds do the same work.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ListLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    /**
     * Defaults mask, passed through unchanged. By contrast, $$changed gets bit 0 set and goes
     * through updateChangedFlags.
     */
    public final /* synthetic */ int $$default;
    public final /* synthetic */ boolean $canViewContributors;
    public final /* synthetic */ Function0 $onOpenOwner;
    public final /* synthetic */ Function1 $onOpenRepo;
    public final /* synthetic */ Function1 $onViewAllRepos;
    public final /* synthetic */ int $kind;
    public final /* synthetic */ List $name;

    public ListLambda(List list, Function1 function1, Function1 function12, Function0 function0, boolean z, int i, int i2, int i3) {
        this.$kind = i3;
        this.$name = list;
        this.$onOpenRepo = function1;
        this.$onViewAllRepos = function12;
        this.$onOpenOwner = function0;
        this.$canViewContributors = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // The int argument is only cast and null-checked; it does not affect this call.
                ProfileComposables.searchHistoryList(this.$name, this.$onOpenRepo, this.$onViewAllRepos, this.$onOpenOwner, this.$canViewContributors, composer, ComposeSlots.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                ProfileComposables.searchHistoryList(this.$name, this.$onOpenRepo, this.$onViewAllRepos, this.$onOpenOwner, this.$canViewContributors, composer2, ComposeSlots.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
