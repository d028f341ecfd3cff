/*
 * Composable content lambda with two bodies, chosen by kind and sharing one tag string. Kind 0
 * renders a ScopedContainer inside a TooltipScope whose content is a SetShortcutVisibleAction
 * carrying the tag. Any other kind draws the tag as text in a RowScope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/* Lambda implementation for Compose content composable functions */
public final class ContentLambda4 implements Function3 {
    public final int kind;
    public final String tag;

    public ContentLambda4(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Only 0 is matched explicitly, so any other kind value falls into the text branch.
        switch (this.kind) {
            case 0:
                androidx.compose.material3.TooltipScope scope = (androidx.compose.material3.TooltipScope) arg0;
                Composer composer = (Composer) arg1;
                int $dirty = ((Number) arg2).intValue();
                // When the caller has not set the scope's slot, it is filled with 4 if changed or
                // changedInstance reports a change, else 2. Bit 8 decides which check is used.
                if (($dirty & 6) == 0) {
                    $dirty |= (($dirty & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
                    // 14 & $dirty keeps bits 1 to 3, which is the scope's slot, and ORs it into
                    // the fixed flags so ScopedContainer gets the scope's change state.
                    ScopedContainer.render(scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, r2.i.d(-999924215, new SetShortcutVisibleAction(6, this.tag), composer), composer, 805306368 | (14 & $dirty));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.RowScope layoutScope = (androidx.compose.foundation.layout.RowScope) arg0;
                Composer composer2 = (Composer) arg1;
                int $dirty2 = ((Number) arg2).intValue();
                // 17 is 0b10001 and 16 is 0b10000, so the body is skipped only when bit 4 is set
                // and bit 0 is clear. layoutScope itself is never read.
                if (composer2.shouldExecute(($dirty2 & 17) != 16, $dirty2 & 1)) {
                    StarListComposables.drawText(this.tag, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
