/*
 * Packages the ten arguments of a ProfileComposables.FilterPanel call so the panel can be run
 * later as a two-argument function that takes the Composer. The constructor only stores them. Each
 * invoke replays the same quick-option lists, enabled flag, disabled text, content and callbacks
 * into FilterPanel with the caller's Composer, and the second invoke argument is never read.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FilterPanelContent implements Function2 {
    public final List $quickOptions;
    public final List $visibleQuickOptions;
    public final boolean $isQuickEnabled;
    public final String $disabledText;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final Function0 $onAddFilter;
    public final Function0 $onClearFilters;
    public final Function0 $onDeleteFilters;
    public final Function1 $onSave;
    public final int $deleteEnabled;

    public FilterPanelContent(List list, List list2, boolean z10, String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.$quickOptions = list;
        this.$visibleQuickOptions = list2;
        this.$isQuickEnabled = z10;
        this.$disabledText = str;
        this.$content = composableLambda;
        this.$onAddFilter = function0;
        this.$onClearFilters = function02;
        this.$onDeleteFilters = function03;
        this.$onSave = function1;
        this.$deleteEnabled = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        // The stored $deleteEnabled value, with bit 0 set, is passed through g2.s_2.M and becomes
        // the last, changed argument of FilterPanel.
        int $changed$iv = g2.s_2.M(this.$deleteEnabled | 1);
        ProfileComposables.FilterPanel(this.$quickOptions, this.$visibleQuickOptions, this.$isQuickEnabled, this.$disabledText, this.$content, this.$onAddFilter, this.$onClearFilters, this.$onDeleteFilters, this.$onSave, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
