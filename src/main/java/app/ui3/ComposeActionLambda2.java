/*
 * A composable lambda that renders one of two dialogs from the same title and two actions. Kind 0
 * calls AvatarImage.showSaveFlag, and any other kind calls AddAuthenticatorDialog. The incoming
 * flags are read but not used; each branch passes its own fixed mask instead.
 */
package app.ui3;

import app.ui4.TwoFactorScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class ComposeActionLambda2 implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 action;
    public final Function0 secondAction;

    public ComposeActionLambda2(String title, Function0 action,
                                Function0 secondAction, int _unused, int kind) {
        // kind is the last constructor argument; the int just before it is not stored.
        this.kind = kind;
        this.title = title;
        this.action = action;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) flags).intValue();
                int i = ComposeSlots.changedMask(385);
                AvatarImage.showSaveFlag(title, action, secondAction, composer2, i);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) flags).intValue();
                int i2 = ComposeSlots.changedMask(433);
                TwoFactorScreensKt.AddAuthenticatorDialog(title, action, secondAction, composer3, i2);
                return Unit.INSTANCE;
        }
    }
}
