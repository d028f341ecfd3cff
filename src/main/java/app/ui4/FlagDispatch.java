/*
 * Packs a click callback that either forwards a list and entry to ReviewDialogs.show or runs a
 * guarded action. The first constructor takes the variant from its caller and stores a List in
 * payload and a LabeledEntry in target. The second always uses variant 2 and stores a Function0
 * action and a MutableState there instead. invoke casts payload and target according to the
 * variant, so the variant must match the constructor that filled them.
 */
package app.ui4;

import java.util.List;

public final class FlagDispatch implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final boolean locked;
    public final Object payload;
    public final Object target;
    public final boolean confirm;

    public FlagDispatch(boolean locked, List list, LabeledEntry labeledEntry, boolean confirm, int variant) {
        this.variant = variant;
        this.locked = locked;
        this.payload = list;
        this.target = labeledEntry;
        this.confirm = confirm;
    }

    public FlagDispatch(boolean locked, boolean confirm, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState confirmState) {
        this.variant = 2;
        this.locked = locked;
        this.confirm = confirm;
        this.payload = action;
        this.target = confirmState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        boolean confirm = this.confirm;
        Object target = this.target;
        Object payload = this.payload;
        boolean locked = this.locked;
        // Variants 0 and 1 make the same call with the same arguments.
        switch (variant) {
            case 0:
                ReviewDialogs.show(locked, (List) payload, (LabeledEntry) target, confirm);
                break;
            case 1:
                ReviewDialogs.show(locked, (List) payload, (LabeledEntry) target, confirm);
                break;
            default:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) payload;
                androidx.compose.runtime.MutableState confirmState = (androidx.compose.runtime.MutableState) target;
                // When locked is true the default branch does nothing: no confirmation is raised
                // and the action is not run.
                if (!locked) {
                    // Asks for confirmation first when required, otherwise runs the action directly
                    if (confirm) {
                        confirmState.setValue(Boolean.TRUE);
                    } else {
                        action.invoke();
                    }
                }
                return zb.z_2.a;
        }
        return zb.z_2.a;
    }
}
