/*
 * Restart callback with two kinds, both using the stored uri, title and show-back flag. Kind 0
 * redraws ScreenComponents.showScreen; any other kind redraws
 * ProfileComposables.discussionsScreen.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class ScreenAction implements Function2 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ boolean $showBack$inlined;
    public final /* synthetic */ String $title$inlined;
    public final /* synthetic */ String $uri;

    /**
     * The second int becomes $kind and decides which screen is redrawn.
     */
    public ScreenAction(int i, int i2, String str, String str2, boolean z) {
        this.$kind = i2;
        this.$uri = str;
        this.$title$inlined = str2;
        this.$showBack$inlined = z;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = this.$kind;
        Composer composer = (Composer) obj;
        String str = this.$uri;
        switch (iIntValue) {
            case 0:
                String str2 = this.$title$inlined;
                boolean z = this.$showBack$inlined;
                // Both kinds pass a fixed changed value of 1 through updateChangedFlags, with no
                // stored mask.
                int iUpdateChangedFlags = ComposeSlots.updateChangedFlags(1);
                ScreenComponents.showScreen(str, str2, z, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                String str3 = this.$title$inlined;
                boolean z2 = this.$showBack$inlined;
                int iUpdateChangedFlags2 = ComposeSlots.updateChangedFlags(1);
                ProfileComposables.discussionsScreen(str, str3, z2, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
