package app.ui4;

import com.pelbevex.data.Downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions that capture nothing, chosen by kind. 1: the settings screen's downloads row opens the
 * download records sheet (its close button, ScreenFactory 28, hides it again).
 */
public final class ForkDialogDefaults implements Function0 {
    public final int kind;

    public ForkDialogDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 is built (SettingsSectionComposable's downloads row).
        Downloads.INSTANCE.setShowHistory(true);
        return Unit.INSTANCE;
    }
}
