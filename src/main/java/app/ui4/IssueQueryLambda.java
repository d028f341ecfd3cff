/*
 * Restart callback for ProfileComposables.FilterChips. It keeps the issue query, click handler and
 * changed mask, and each invoke calls FilterChips again with them. Both kinds make the identical
 * call, and the int argument is read but ignored.
 */
package app.ui4;

import kotlin.Unit;
import com.pelbevex.data.IssueQuery;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class IssueQueryLambda implements Function2 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ int $filters;
    public final /* synthetic */ IssueQuery $item;
    public final /* synthetic */ Function1 $onClick;

    public IssueQueryLambda(IssueQuery issueQuery, Function1 function1, int i, int i2) {
        this.$kind = i2;
        this.$item = issueQuery;
        this.$onClick = function1;
        this.$filters = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 0 of the stored mask is set before it passes through updateChangedFlags.
                ProfileComposables.FilterChips(this.$item, this.$onClick, composer, ComposeSlots.updateChangedFlags(this.$filters | 1));
                break;
            default:
                ProfileComposables.FilterChips(this.$item, this.$onClick, composer, ComposeSlots.updateChangedFlags(this.$filters | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
