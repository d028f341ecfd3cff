package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The "view the whole line" link under a truncated code line (LongLineListItem, kind 0): puts the line into the
 * state that shows it in full.
 */
public final class RefreshAction implements Function0 {
    public final int kind;
    public final Object line;
    public final MutableState target;

    public RefreshAction(int kind, Object line, MutableState target) {
        this.kind = kind;
        this.line = line;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.setValue(this.line);
        return kotlin.Unit.INSTANCE;
    }
}
