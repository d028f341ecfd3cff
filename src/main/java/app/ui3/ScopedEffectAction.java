package app.ui3;

import g2.i0_2;
import g2.s_2;
import mc.c_2;
import mc.e_2;
import n4.w_2;
import x2.q_2;
import zb.z_2;

/**
 * Both variant 0 and every other variant call mentionSuggestions with the same arguments, so the
 * variant value never changes what this action renders.
 */
public final class ScopedEffectAction implements e_2 {
    public final int variant;
    public final w_2 owner;
    public final c_2 scope;
    public final String key;
    public final q_2 config;
    public final int changed;

    public ScopedEffectAction(w_2 owner, c_2 scope, String key, q_2 config, int changed, int variant) {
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
                i0_2 composer = (i0_2) composerArg;
                ((Integer) changedArg).intValue();
                // The stored changed flags get bit 1 set before being passed on, and s_2.M
                // transforms the result; mentionSuggestions receives that value rather than the
                // raw field.
                int flags = s_2.M(this.changed | 1);
                MarkdownEditorKt.mentionSuggestions(this.owner, this.scope, this.key, this.config, composer, flags);
                return z_2.a;
            }
        }
        i0_2 composer = (i0_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = s_2.M(this.changed | 1);
        MarkdownEditorKt.mentionSuggestions(this.owner, this.scope, this.key, this.config, composer, flags);
        return z_2.a;
    }
}
