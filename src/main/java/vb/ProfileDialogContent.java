/*
 * Replays one of three composables using arguments kept in loosely typed fields. Kind 0 calls
 * ActivityUtils.MapSection with a Map and a Modifier. Kind 1 calls ActivityUtils.UserRow with a
 * User and a String. Any other kind calls ProfileComposables.showComparison. owner and state are
 * cast per kind, so a mismatched pairing throws ClassCastException.
 */
package vb;

import com.pelbevex.data.Comparison;
import com.pelbevex.data.User;

import java.util.Map;

import app.ui4.ProfileComposables;
import androidx.compose.runtime.Composer;

public final class ProfileDialogContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object owner;
    public final int changed;
    public final Object state;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                ActivityUtils.MapSection((Map) this.owner, (androidx.compose.ui.Modifier) this.state, (Composer) obj, g2.s_2.M(this.changed | 1), this.defaults);
                return zb.z_2.a;
            case 1:
                ((Integer) obj2).intValue();
                ActivityUtils.UserRow((User) this.owner, (String) this.state, (Composer) obj, g2.s_2.M(this.changed | 1), this.defaults);
                return zb.z_2.a;
            default:
                ((Integer) obj2).intValue();
                // Here changed and defaults are passed to showComparison as plain ints, and the
                // flags are g2.s_2.M(1). The other cases instead OR bit 0 into changed.
                ProfileComposables.showComparison((Comparison) this.owner, this.changed, this.defaults, (kotlin.jvm.functions.Function1) this.state, (Composer) obj, g2.s_2.M(1));
                return zb.z_2.a;
        }
    }

    /**
     * Builds the comparison case with kind fixed to 2; the last int is not kept.
     */
    public ProfileDialogContent(Comparison comparison, int i, int i2, kotlin.jvm.functions.Function1 function1, int i3) {
        this.kind = 2;
        this.owner = comparison;
        this.changed = i;
        this.defaults = i2;
        this.state = function1;
    }

    /**
     * Generic form for kinds 0 and 1; the final int selects kind.
     */
    public ProfileDialogContent(Object obj, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.owner = obj;
        this.state = obj2;
        this.changed = i;
        this.defaults = i2;
    }
}
