/*
 * Composable adapter that forwards its Function1 and Function0 to either QrScanner.showQrScanner
 * or SettingsSections.accountSection, depending on kind.
 */
package vb;

import app.ui4.SettingsSections;
import app.ui3.QrScanner;
import androidx.compose.runtime.Composer;

public final class DispatchContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 owner;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Kind comes from the fourth int argument; the third is not stored.
     */
    public DispatchContent(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.kind = i2;
        this.owner = function1;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 and 1 make the same scanner call with flags g2.s_2.M(55). Every other kind shows
        // the account section with flags g2.s_2.M(49).
        if (kind == 0) {
            int changedFlags = g2.s_2.M(55);
            QrScanner.showQrScanner(this.owner, this.callback, composer, changedFlags);
        } else if (kind == 1) {
            int changedFlags = g2.s_2.M(55);
            QrScanner.showQrScanner(this.owner, this.callback, composer, changedFlags);
        } else {
            int changedFlags = g2.s_2.M(49);
            SettingsSections.accountSection(this.owner, this.callback, composer, changedFlags);
        }
        return zb.z_2.a;
    }
}
