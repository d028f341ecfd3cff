package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Content lambda of a plain tooltip (ContentLambda4 kind 0 passes it with kind 6): shows text as one
 * line in the default text style.
 */
public final class SetShortcutVisibleAction implements Function2 {
    public final int kind;
    public final String text;

    public SetShortcutVisibleAction(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = ((Number) arg1).intValue();
        // Drawing is skipped only when the caller says nothing changed and the composer allows it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            StarListComposables.drawText(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
