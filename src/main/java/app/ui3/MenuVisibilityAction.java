package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The overflow menu of a download row (DownloadsListLambda): kind 0, the menu button, opens the menu; kind 1, the
 * menu's dismissal, closes it.
 */
public final class MenuVisibilityAction implements Function0 {
    public final MutableState expanded;
    public final int kind;

    public MenuVisibilityAction(MutableState expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(this.kind == 0 ? Boolean.TRUE : Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
