/*
 * Adapts a pair of strings to one of twenty row-style composables, chosen by an integer variant
 * fixed at construction. The object is invoked like a Compose content lambda with a Composer and a
 * changed-flags argument. Whatever flags it is given, it passes the result of s_2.M(1) and
 * forwards name, label and the composer to the selected function. Every branch returns z_2.a, so
 * callers rely only on the rendering the target performs.
 */
package app.ui3;

import app.ui4.BoxKt;
import app.ui4.IconKt;
import app.ui4.ProfileComposables;
import app.ui4.RowKt;
import app.ui4.SearchScreens;
import app.ui4.SpacerKt;
import androidx.compose.runtime.Composer;
import g2.s_2;
import kotlin.jvm.functions.Function2;
import zb.z_2;

/**
 * Implements Function2 so it can be handed wherever a two-argument composable lambda is expected,
 * with its behaviour decided solely by variant.
 */
public final class DispatchAction implements Function2 {
    /**
     * Selects the target composable: 0 through 18 each map to a specific function, and any other
     * value falls to itemRow.
     */
    public final int variant;
    /**
     * name and label are passed through unchanged as the first two arguments of whichever function
     * variant picks.
     */
    public final String name;
    public final String label;

    public DispatchAction(String name, String label, int changed, int variant) {
        this.variant = variant;
        this.name = name;
        this.label = label;
    }

    /**
     * The target always receives s_2.M(1) as its flags, whatever value changedArg holds;
     * changedArg must still be an Integer, or the cast and unboxing throw.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit;
        int flags;
        int selected = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: variant 12 lands on titleRow, while variant 25 or -1 matches no case label and
        // renders itemRow through default.
        switch (selected) {
            // default is written first, but Java tries every case label before falling back to it,
            // so its position here changes nothing.
            default: {
                int updated = s_2.M(1);
                ProfileComposables.itemRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 18: {
                int updated = s_2.M(1);
                ProfileComposables.summaryRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 17: {
                int updated = s_2.M(1);
                ProfileComposables.captionRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 16: {
                int updated = s_2.M(1);
                ProfileComposables.entryRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 15: {
                int updated = s_2.M(1);
                ProfileComposables.detailRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 14: {
                int updated = s_2.M(1);
                ProfileComposables.fieldRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 13: {
                int updated = s_2.M(1);
                ProfileComposables.subtitleRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 12: {
                int updated = s_2.M(1);
                ProfileComposables.titleRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 11: {
                int updated = s_2.M(1);
                ProfileComposables.subheaderRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 10: {
                int updated = s_2.M(1);
                ProfileComposables.headerRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 9: {
                int updated = s_2.M(1);
                ProfileComposables.labelRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 8: {
                int updated = s_2.M(1);
                ProfileComposables.nameRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 7: {
                int updated = s_2.M(1);
                SpacerKt.labeledSpacer(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 6: {
                int updated = s_2.M(1);
                IconKt.labeledIcon(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 5: {
                int updated = s_2.M(1);
                BoxKt.labeledBox(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 4: {
                int updated = s_2.M(1);
                BoxKt.textBox(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 3: {
                int updated = s_2.M(1);
                SearchScreens.searchTextRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 2: {
                int updated = s_2.M(1);
                RowKt.textRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            case 1: {
                int updated = s_2.M(1);
                SaveFlagUpdater.savedTextRow(this.name, this.label, composer, updated);
                unit = z_2.a;
                break;
            }
            // This is the last case, so no break is needed; control leaves the switch and reaches
            // the return.
            case 0: {
                flags = s_2.M(1);
                IssueUiUtils.issueTextRow(this.name, this.label, composer, flags);
                unit = z_2.a;
            }
        }
        // unit is set on every path, because each case assigns it and default covers all remaining
        // values.
        return unit;
    }
}
