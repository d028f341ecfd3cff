/*
 * Renders MarkdownEditorKt.MarkdownMentionSuggestions from a captured text value, a Function1, a
 * key string and a modifier. Both paths through invoke make the same call with the same arguments,
 * so variant has no effect on the output.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import g2.s_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Modifier;
import zb.z_2;

public final class ScopedEffectAction implements Function2 {
    /**
     * Only compared against 0, and every value leads to the identical call.
     */
    public final int variant;
    public final TextFieldValue owner;
    public final Function1 scope;
    public final String key;
    public final Modifier config;
    public final int changed;

    public ScopedEffectAction(TextFieldValue owner, Function1 scope, String key, Modifier config, int changed, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.scope = scope;
        this.key = key;
        this.config = config;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed is passed through s_2.M with bit 0 set: changed 0 becomes 1, and changed
                // 3 stays 3.
                int flags = s_2.M(this.changed | 1);
                MarkdownEditorKt.MarkdownMentionSuggestions(this.owner, this.scope, this.key, this.config, composer, flags);
                return z_2.a;
            }
        }
        // Reached for any variant other than 0.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = s_2.M(this.changed | 1);
        MarkdownEditorKt.MarkdownMentionSuggestions(this.owner, this.scope, this.key, this.config, composer, flags);
        return z_2.a;
    }
}
