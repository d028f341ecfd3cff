package c2;

import androidx.compose.runtime.MutableState;

/**
 * Click actions on a Boolean state that shows a menu or dialog, merged into one class and told apart by kind:
 * kind 16 (the "clear" button of the downloads header, vb.AccessSettingsContent) opens its confirmation by
 * setting the state true; kind 13 (the dismiss of t3's dropdown menu) and kind 17 (the confirmation's cancel
 * button, vb.DialogActionsContent) close it by setting the state false.
 */
public final class n2_2 implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final int kind;

    public n2_2(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
