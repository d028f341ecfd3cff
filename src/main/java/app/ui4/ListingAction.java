/*
 * Adapts the ListingPanel composable to Compose's (Composer, Int) content lambda. The constructor
 * captures every panel argument, and each invoke passes them back in the same order with the
 * Composer it receives.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListingAction implements Function2 {
    public final int mode;
    public final Function1 onItemClick;
    public final int count;
    public final Function1 onItemLongClick;
    public final boolean enabled;
    public final Function1 onSubmit;
    public final List items;
    public final String label;
    public final boolean showDivider;
    public final Function1 onToggle;
    public final Function0 onCancel;
    public final boolean checked;
    public final Function0 onAction;
    public final Function0 onReset;

    /**
     * Arguments are stored in the order ListingPanel takes them, from mode through onReset. Their
     * positions must stay aligned with that function's parameter list.
     */
    public ListingAction(int i, Function1 function1, int i2, Function1 function12, boolean z, Function1 function13, List list, String str, boolean z2, Function1 function14, Function0 function0, boolean z3, Function0 function02, Function0 function03, int i3) {
        this.mode = i;
        this.onItemClick = function1;
        this.count = i2;
        this.onItemLongClick = function12;
        this.enabled = z;
        this.onSubmit = function13;
        this.items = list;
        this.label = str;
        this.showDivider = z2;
        this.onToggle = function14;
        this.onCancel = function0;
        this.checked = z3;
        this.onAction = function02;
        this.onReset = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the active Composer, or the cast throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The last argument comes from g2.s_2.M(1), not from the Int given to invoke, so it is the
        // same on every call.
        ListingPanelKt.ListingPanel(this.mode, this.onItemClick, this.count, this.onItemLongClick, this.enabled, this.onSubmit, this.items, this.label, this.showDivider, this.onToggle, this.onCancel, this.checked, this.onAction, this.onReset, composer, g2.s_2.M(1));
        return Unit.INSTANCE;
    }
}
