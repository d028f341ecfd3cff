/*
 * Composable callback with two kinds. Kind 0, from the two-argument constructor, draws one option
 * chip per SearchType label. It marks the chip whose position equals the stored index as selected,
 * and gives each chip a click callback that passes its position to the stored Function1. Kind 1,
 * from the three-argument constructor, redraws SearchResultsKt.showSortTabs with the same index
 * and function.
 */
package app.ui4;

import app.ui3.ComposableSlot;
import app.ui3.IntCallbackLambda;
import kotlin.Unit;
import com.pelbevex.data.SearchType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import kotlin.collections.CollectionsKt;
import app.ui.ChartDefaults;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.theme.AppTheme;
import app.theme.ThemeColors;

import java.util.Iterator;

public final class SearchTypeChips implements Function2 {
    public final /* synthetic */ int $kind;
    /**
     * Position of the selected chip. A value of -1, or any value at or past the label count,
     * leaves no chip selected.
     */
    public final /* synthetic */ int $index;
    public final /* synthetic */ Function1 $label;

    public SearchTypeChips(int i, Function1 function1) {
        this.$kind = 0;
        this.$index = i;
        this.$label = function1;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Draws the chips unless the low two bits of the changed int equal 2 and the
                // composer allows skipping.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Iterator<String> it = SearchType.INSTANCE.getLabels().iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // Guards the running position against overflow past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        // For example, with three labels and index 1, only the second chip is
                        // drawn as selected.
                        boolean z = i == this.$index;
                        ProvidableCompositionLocal compositionLocal = AppTheme.shapes;
                        // Both chip colors are read again from the same theme local on every pass
                        // of the loop.
                        long j = ((ThemeColors) composer.consume(compositionLocal)).selectedColor;
                        long j2 = ((ThemeColors) composer.consume(compositionLocal)).unselectedColor;
                        Function1 function1 = this.$label;
                        // The click callback is rebuilt only when the function or the position has
                        // changed; otherwise the remembered one is reused. Each chip gets its own
                        // remembered slot because the loop runs in a fixed order.
                        boolean zChanged = composer.changed(function1) | composer.changed(i);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged || objRememberedValue == ComposerEmpty.Empty) {
                            objRememberedValue = new IntCallbackLambda(i, 4, function1);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        ChartDefaults.OptionalBar(z, (Function0) objRememberedValue, null, false, ComposableLambdas.composableLambda(132857029, new ComposableSlot(str, 29), composer), j, j2, composer, 24576);
                        i = i2;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                SearchResultsKt.showSortTabs(this.$index, this.$label, composer2, ComposeSlots.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always sets kind 1.
     */
    public SearchTypeChips(int i, int i2, Function1 function1) {
        this.$kind = 1;
        this.$index = i;
        this.$label = function1;
    }
}
