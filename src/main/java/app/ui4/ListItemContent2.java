/*
 * A composable lambda that calls ReviewDialogs.listItem again with the arguments captured at
 * construction. The constructor only stores the sixteen values. invoke casts its first argument to
 * the Composer, derives two flag values and forwards everything in the same order, with the
 * composer inserted before the flags.
 */
package app.ui4;

import java.util.List;

public final class ListItemContent2 implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String body;
    public final String footer;
    public final List items;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean selected;
    public final String description;
    public final boolean enabled;
    public final boolean primary;
    public final Integer badgeCount;
    public final String badgeText;
    public final kotlin.jvm.functions.Function1 icon;
    public final int modifierFlags;
    public final int changedFlags;
    public final int defaultFlags;

    public ListItemContent2(String title, String subtitle, String body, String footer, List items, kotlin.jvm.functions.Function0 onClick, boolean selected, String description, boolean enabled, boolean primary, Integer badgeCount, String badgeText, kotlin.jvm.functions.Function1 icon, int modifierFlags, int changedFlags, int defaultFlags) {
        this.title         = title;
        this.subtitle      = subtitle;
        this.body          = body;
        this.footer        = footer;
        this.items         = items;
        this.onClick       = onClick;
        this.selected      = selected;
        this.description   = description;
        this.enabled       = enabled;
        this.primary       = primary;
        this.badgeCount    = badgeCount;
        this.badgeText     = badgeText;
        this.icon          = icon;
        this.modifierFlags = modifierFlags;
        this.changedFlags  = changedFlags;
        this.defaultFlags  = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The modifier flags get bit 1 set before going through the helper, while the changed
        // flags go through the same helper unmodified. The default flags are passed exactly as
        // stored.
        int updatedModifierFlags = g2.s_2.M(this.modifierFlags | 1);
        int updatedChangedFlags = g2.s_2.M(this.changedFlags);
        ReviewDialogs.listItem(title, subtitle, body, footer, items, onClick, selected, description, enabled, primary, badgeCount, badgeText, icon, composer, updatedModifierFlags, updatedChangedFlags, defaultFlags);
        return zb.z_2.a;
    }
}
