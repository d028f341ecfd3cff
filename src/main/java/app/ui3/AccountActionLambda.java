package app.ui3;

import app.ui4.SettingsSections;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the account settings section: runs it again with the callbacks and change flags it was first
 * called with.
 */
public final class AccountActionLambda implements Function2 {
    public final Function1 onOption;
    public final Function0 onSignOut;
    public final int changed;
    public final int kind;

    public AccountActionLambda(Function1 function1, Function0 function0, int i, int kind) {
        this.onOption = function1;
        this.onSignOut = function0;
        this.changed = i;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 2 (the only one built): the account section, forced to run again (bit 1 of the flags).
        SettingsSections.accountSection(this.onOption, this.onSignOut, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
