/*
 * Holds the arguments for one recomposition callback. The constructor stores nine values for
 * ChipRow.render and an int of changed flags. Each invoke call re-runs ChipRow.render with those
 * same values and the composer it is given. Nothing changes after construction, so repeated calls
 * render with identical arguments.
 */
package app.ui;

import lang.Unit;
import runtime.ComposeSlots;
import runtime.Composer;

public final class ComposeActionLambda implements functions.Function2 {
    public final layout.ContentPadding modifier;
    public final boolean readOnly;
    public final functions.Function0 onClick;
    public final lambdas.ComposableLambda repoData;
    public final uikit.Modifier2 palette;
    public final boolean showBanner;
    public final functions.Function2 footer;
    public final boolean loading;
    public final ChipStyle config;
    public final int flags;

    public ComposeActionLambda(layout.ContentPadding modifier, boolean readOnly, functions.Function0 onClick, lambdas.ComposableLambda repoData, uikit.Modifier2 palette, boolean showBanner, functions.Function2 footer, boolean loading, ChipStyle config, int flags) {
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.repoData = repoData;
        this.palette = palette;
        this.showBanner = showBanner;
        this.footer = footer;
        this.loading = loading;
        this.config = config;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is OR-ed in before the flags go through ComposeSlots.updateChangedFlags, so stored
        // flags of 6 become 7. Other callbacks in this package pass that low bit to shouldExecute
        // as the force argument.
        int changed = this.flags | 1;
        ChipRow.render(this.modifier, this.readOnly, this.onClick, this.repoData, this.palette, this.showBanner, this.footer, this.loading, this.config, composer, ComposeSlots.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
