/*
 * Each instance captures the arguments of one composable call so the composer can replay that call
 * when it recomposes. The two ints hold a changed mask and either a default mask or a plain value,
 * in an order that depends on variant. Before the replay, the mask passes through g2.s_2.M with
 * its low bit set. The payload is cast back to the type the chosen composable expects.
 */
package app.ui3;

import app.ui4.ProfileComposables;
import androidx.compose.runtime.Composer;

/**
 * Dispatches on variant to one of five composables; payload is a modifier for variants 0 to 3 and
 * an androidx.compose.ui.text.AnnotatedString item otherwise.
 */
public final class MoveAction implements kotlin.jvm.functions.Function2 {
    /**
     * For variants 0 to 2 this is the replayed changed mask; for variants 3 and 4 it is passed
     * through as the composable's own value.
     */
    public final int first;
    public final int second;
    public final Object payload;
    public final int variant;

    public MoveAction(int first, int second, int variant, Object payload) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Object target = this.payload;
        int value = this.first;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                androidx.compose.ui.Modifier diffModifier = (androidx.compose.ui.Modifier) target;
                ((Integer) changedArg).getClass();
                DiffHelpers.DiffSection(g2.s_2.M(value | 1), this.second, composer, diffModifier);
                return zb.z_2.a;
            case 1:
                androidx.compose.ui.Modifier loadingModifier = (androidx.compose.ui.Modifier) target;
                ((Integer) changedArg).getClass();
                IssueUiUtils.LoadingIndicator(g2.s_2.M(value | 1), this.second, composer, loadingModifier);
                return zb.z_2.a;
            case 2:
                androidx.compose.ui.Modifier separatorModifier = (androidx.compose.ui.Modifier) target;
                ((Integer) changedArg).getClass();
                IssueUiUtils.SeparatorLine(g2.s_2.M(value | 1), this.second, composer, separatorModifier);
                return zb.z_2.a;
            case 3:
                androidx.compose.ui.Modifier badgeModifier = (androidx.compose.ui.Modifier) target;
                ((Integer) changedArg).getClass();
                // The roles are swapped here: first is the badge's count value and second supplies
                // the mask.
                IssueUiUtils.CountBadge(value, g2.s_2.M(this.second | 1), composer, badgeModifier);
                return zb.z_2.a;
            default:
                androidx.compose.ui.text.AnnotatedString item = (androidx.compose.ui.text.AnnotatedString) target;
                ((Integer) changedArg).intValue();
                // As for the badge, first is the row index and second is the mask; the incoming
                // changed value is read but not used.
                ProfileComposables.indexedRow(value, item, composer, g2.s_2.M(this.second | 1));
                return zb.z_2.a;
        }
    }

    /**
     * Constructor for variants 0 to 3, taking the modifier first; variant 4 needs the other
     * constructor, because its payload is an AnnotatedString.
     */
    public MoveAction(androidx.compose.ui.Modifier modifier, int first, int second, int variant) {
        this.variant = variant;
        this.payload = modifier;
        this.first = first;
        this.second = second;
    }
}
