/*
 * Stores the arguments of one of two composable calls so they can run later as a
 * Composer-plus-flags lambda: an error state view from IssueUiUtils or a search bar from
 * SearchResultsKt. The constructor used fixes $kind. The Object-typed fields $onSwitch and
 * $onConfirm hold different types per kind, so invoke casts them back according to $kind.
 */
package app.ui3;

import app.ui4.SearchResultsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FilterLambda implements Function2 {
    public final int $kind;
    public final Function0 $onCancel;
    /**
     * Holds a String for kind 0 and a Function0 for kind 1. A mismatch would throw
     * ClassCastException in invoke.
     */
    public final Object $onConfirm;
    public final Object $onSwitch;
    public final Function0 $onToggle;
    public final int $type;
    public final int $typeFilter;
    public final String $value;

    public FilterLambda(String str, androidx.compose.ui.Modifier modifier, Function0 function0, String str2, Function0 function02, int i, int i2) {
        this.$kind = 0;
        this.$value = str;
        this.$onSwitch = modifier;
        this.$onToggle = function0;
        this.$onConfirm = str2;
        this.$onCancel = function02;
        this.$type = i;
        this.$typeFilter = i2;
    }

    /**
     * The callbacks are kept so invoke can pass them in the order received: function1, then
     * function0, function02 and function03 as $onToggle, $onCancel and $onConfirm. The last int is
     * not stored.
     */
    public FilterLambda(String str, int i, int i2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i3) {
        this.$kind = 1;
        this.$value = str;
        this.$type = i;
        this.$typeFilter = i2;
        this.$onSwitch = function1;
        this.$onToggle = function0;
        this.$onCancel = function02;
        this.$onConfirm = function03;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch ($kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$onSwitch;
                String string = (String) this.$onConfirm;
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // $type with its low bit set goes through g2.s_2.M, and $typeFilter is passed
                // unchanged. For example, a stored 6 becomes 7 before M.
                IssueUiUtils.ErrorStateView(this.$value, modifier, this.$onToggle, string, this.$onCancel, currentComposer, g2.s_2.M(this.$type | 1), this.$typeFilter);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1) this.$onSwitch;
                Function0 function0 = (Function0) this.$onConfirm;
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // Unlike kind 0, the stored $type is an ordinary argument here, and the flags
                // value is the constant M(1).
                SearchResultsKt.showSearchBar(this.$value, this.$type, this.$typeFilter, function1, this.$onToggle, this.$onCancel, function0, currentComposer, g2.s_2.M(1));
                return Unit.INSTANCE;
            }
        }
    }
}
