/*
 * One composable lambda class serves three call sites, and the constructor used sets the kind.
 * Kind 0 shows an action sheet whose content is a text button, kind 1 renders the gist file
 * editor, and kind 2 shows an action bar whose click handler is remembered across recompositions.
 * The three Object fields hold different types for each kind, and each branch casts them back, so
 * a constructor and its branch must agree on what each field holds.
 */
package app.ui3;

import com.pelbevex.data.GistDraftFile;
import app.nav.NavigationController;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui.ActionBar;
import app.ui.ActionSheet;
import app.ui4.ProfileComposables;
import app.ui4.RepoActionDispatcher;
import app.ui4.SearchScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.ColorValue;
import lambdas.ComposableLambdas;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

public final class ComposeActionLambda implements Function2 {
    /**
     * Set to 0, 1 or 2 by the constructor; any value other than 0 or 1 takes the action-bar
     * branch.
     */
    public final int kind;

    public final boolean flagOne;

    public final boolean flagTwo;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0: third is the action, first is the button text and second is the colours.
     */
    public ComposeActionLambda(Function0 action, boolean flagOne, String text, ThemeColors colors, boolean flagTwo) {
        this.kind = 0;
        this.third = action;
        this.flagOne = flagOne;
        this.first = text;
        this.second = colors;
        this.flagTwo = flagTwo;
    }

    /**
     * Kind 1: first is the draft file, second is the card callback and third is the action; the
     * last int is not stored.
     */
    public ComposeActionLambda(GistDraftFile draftFile, boolean flagOne, boolean branches, Function1 gistFileCard, Function0 act, int _unused) {
        this.kind = 1;
        this.first = draftFile;
        this.flagOne = flagOne;
        this.flagTwo = branches;
        this.second = gistFileCard;
        this.third = act;
    }

    /**
     * Kind 2: third is the navigation controller, first is the owner and second is the repo.
     */
    public ComposeActionLambda(boolean flagOne, boolean flagTwo, NavigationController nav, String owner, String repo) {
        this.kind = 2;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.third = nav;
        this.first = owner;
        this.second = repo;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int n = (Integer) flags;
                // The body runs only if shouldExecute agrees, given whether the low two flag bits
                // differ from 2; otherwise skipToGroupEnd keeps the earlier output.
                if (composer2.shouldExecute((n & 3) != 2, n & 1)) {
                    // With no action, the branch still opens and closes its own empty replace
                    // group, so each path has a distinct group.
                    if (third != null) {
                        composer2.startReplaceGroup(-2067613897);
                        ActionSheet.show((Function0)this.third, null, this.flagOne, null, null, null, ComposableLambdas.composableLambda(-2098357956, new TextButtonContent((String)this.first, this.flagOne, (ThemeColors)this.second, this.flagTwo), composer2), composer2, 805306368, 506);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-2067376530);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer)composer;
                ((Number)flags).intValue();
                // The incoming flags are ignored, and the editor gets a fresh mask built from 1.
                int n2 = ComposeSlots.changedMask(1);
                ProfileComposables.gistFileEditor((GistDraftFile)this.first, this.flagOne, this.flagTwo, (Function1)this.second, (Function0)this.third, composer3, n2);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer)composer;
                int n3 = (Integer)flags;
                if (composer4.shouldExecute((n3 & 3) != 2, n3 & 1)) {
                    // The bar shows only for flagOne false and flagTwo true; for example, (false,
                    // true) shows it and (true, true) takes the empty group.
                    if (!this.flagOne && this.flagTwo) {
                        composer4.startReplaceGroup(1271444816);
                        // The dispatcher is rebuilt only when the controller, owner or repo
                        // changed, or when nothing is remembered yet (EMPTY); otherwise the stored
                        // one is reused, so the click handler keeps its identity.
                        boolean changed = composer4.changedInstance(this.third);
                        changed |= composer4.changed(this.first);
                        boolean changed2 = changed | composer4.changed(this.second);
                        Object rememberedValue = composer4.rememberedValue();
                        if (changed2 || rememberedValue == ComposerEmpty.EMPTY) {
                            rememberedValue = new RepoActionDispatcher((NavigationController)this.third, (String)this.first, (String)this.second, 2);
                            composer4.updateRememberedValue(rememberedValue);
                        }
                        Function0 function0 = (Function0)rememberedValue;
                        ThemeColors colors = (ThemeColors)composer4.consume(AppTheme.shapes);
                        // The remembered dispatcher becomes the bar's click action, and the
                        // theme's accent is passed as its colour.
                        ActionBar.showActionBar(function0, null, null, colors.accent, ColorValue.defaultColor, null, SearchScreens.lambdaConstant48, composer4, 12607488, 102);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(760276795);
                        composer4.endReplaceGroup();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
