package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of the add-authenticator card's buttons: sets the captured flag, which opens the
 * matching entry (kind 27 the QR scan, kind 28 manual entry).
 */
public final class SettingsToggleKey implements Function0 {
    public final int kind;
    public final MutableState flag;

    public SettingsToggleKey(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
