/*
 * Bundles one of many composable calls into a single Function2 that a Composer can invoke again.
 * kind chooses the call, and first, second and third hold its captured arguments. changed holds an
 * int that most branches turn into the call's flags. invoke receives the Composer and a boxed
 * Integer, casts the captured objects to the types its branch expects, makes the call and returns
 * Unit. Each constructor either fixes kind or takes it as an argument, so whether kind and the
 * stored objects agree is settled at construction and checked only by the casts inside invoke.
 */
package app.ui.screens;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.ui3.AvatarImage;

import blocks.BlockLayout;
import androidx.compose.foundation.contextmenu.ContextMenuColors;

import buttons.ButtonBarKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.ui.layout.ContentScale;

import chips.ChipRow;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import collectors.FlowCollectorHelper;

import app.ui.ActionSheet;
import androidx.compose.material3.SnackbarData;
import androidx.compose.ui.node.Owner;
import androidx.compose.material3.SnackbarHostState;

import com.pelbevex.data.Achievement;
import com.pelbevex.data.ApprovalSetupState;
import com.pelbevex.data.Comment;
import com.pelbevex.data.Commit;
import com.pelbevex.data.ContributorListState;
import com.pelbevex.data.Reactions;
import com.pelbevex.data.Run;
import com.pelbevex.data.SearchHistoryEntry;
import com.pelbevex.data.Suggestion;

import effects.LifecycleEffects;

import androidx.glance.GlanceModifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ImageBitmap;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import app.sync.ClickableModifiers;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

// glance's Alignment (kind 10) is written out in full: the name Alignment is compose's here.

import androidx.compose.ui.graphics.painter.Painter;

import app.navigation.WidgetActionCoroutine;

import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.UriHandler;

import androidx.compose.foundation.text.TextLinkScope;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import surface.Surfaces;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import app.ui4.AchievementViewsKt;
import views.ContributorPanel;
import app.ui4.IssueBundle;
import app.ui4.NotificationUiKt;
import app.ui4.ProfileComposables;
import app.ui4.ReviewDialogs;
import app.ui4.ReviewScreens;
import app.ui4.ReviewSuspendLambda;
import app.ui4.RunComposables;

import androidx.compose.ui.graphics.ColorFilter;

/**
 * A mismatched kind and argument set shows up only when invoke runs, as a ClassCastException from
 * that branch's casts; construction itself checks nothing.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Values 0 to 28 each have their own branch in invoke; every other value, negative ones
     * included, falls to the default branch, which calls ReviewScreens.suggestion.
     */
    public final int kind;
    /**
     * first, second and third have no fixed type: each branch casts them to the parameter types of
     * its call, so a constructor must store objects in the order that branch reads them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For most kinds these are the caller's changed flags, which invoke ORs with 1 and passes
     * through ComposeSlots.updateChangedFlags. Kinds 5, 8, 10, 18, 23 and 27 instead pass it as a
     * separate int argument, and kinds 25 and 26 treat it as a tracked input of the remembered
     * callback.
     */
    public final int changed;

    /**
     * The first int is stored as changed and the second as kind, the reverse of the field order,
     * so swapping them silently selects a different branch.
     */
    public ComposeLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Fixes kind 12, whose branch invokes the stored ComposableLambda with first and second as its
     * two leading arguments.
     */
    public ComposeLambda(int i, Object obj, Object obj2, ComposableLambda composableLambda) {
        this.kind = 12;
        this.third = composableLambda;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Fixes kind 27; the two strings and the callback are passed on to
     * ProfileComposables.commitDialog after changed and the flags.
     */
    public ComposeLambda(int i, String str, String str2, Function0 function0, int i2) {
        this.kind = 27;
        this.changed = i;
        this.first = str;
        this.second = str2;
        this.third = function0;
    }

    /**
     * Fixes kind 7, whose branch hands these three objects unchanged to ChipRow.chips.
     */
    public ComposeLambda(Owner numberConverter, UriHandler stateHolder, ComposableLambda composableLambda, int i) {
        this.kind = 7;
        this.first = numberConverter;
        this.second = stateHolder;
        this.third = composableLambda;
        this.changed = i;
    }

    /**
     * Fixes kind 23; here changed holds the int that ContributorPanel.box receives as its second
     * argument, and the two callbacks fill second and third in that order.
     */
    public ComposeLambda(ContributorListState contributorListState, int i, Function0 function0, Function0 function02, int i2) {
        this.kind = 23;
        this.first = contributorListState;
        this.changed = i;
        this.second = function0;
        this.third = function02;
    }

    /**
     * kind is taken from the last int and changed from the one before it.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i2;
    }

    /**
     * Fixes kind 8; the int between the two objects becomes changed, which ButtonBarKt.bar
     * receives as its third argument rather than as flags.
     */
    public ComposeLambda(LazyLayoutItemProvider chainModifier, Object obj, int i, Object obj2, int i2) {
        this.kind = 8;
        this.first = chainModifier;
        this.second = obj;
        this.changed = i;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Alignment alignment = (Alignment) this.second;
                // Most branches follow this pattern: bit 0 is set on changed before
                // ComposeSlots.updateChangedFlags, so a stored changed of 6 is passed as
                // updateChangedFlags(7), and a stored 7 is also passed as updateChangedFlags(7).
                Content2.render((androidx.compose.foundation.text.selection.OffsetProvider) this.first, alignment, (ComposableLambda) this.third, (Composer) obj, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ClickableModifiers.clickable((Painter) this.first, (Modifier) this.second, (ColorFilter) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ActionSheet.attachView((View) this.first, (Density) this.second, (Function0) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionSheet.snackbar((SnackbarHostState) this.first, (Modifier) this.second, (ComposableLambda) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionSheet.list((SnackbarData) this.first, (Modifier) this.second, (ComposableLambda) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from updateChangedFlags(1) alone and changed travels as the
                // trailing int, so the value stored for this kind is not merged into the flags.
                BlockLayout.invokeBlock((Modifier) this.first, (ContextMenuColors) this.second, (Function1) this.third, composer, ComposeSlots.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BlockLayout.wrap((ContextMenuColors) this.first, (Modifier) this.second, (ComposableLambda) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Owner numberConverter = (Owner) this.first;
                UriHandler stateHolder = (UriHandler) this.second;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChipRow.chips(numberConverter, stateHolder, composableLambda, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed is an ordinary argument of bar, placed between second and third, while
                // the flags are built from 1 alone.
                int flags = ComposeSlots.updateChangedFlags(1);
                ButtonBarKt.bar((LazyLayoutItemProvider) this.first, this.second, this.changed, this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((SaveableStateHolder) this.first).SaveableStateProvider(this.second, (Function2) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are the constant 385 rather than anything derived from changed, which
                // is passed as the trailing int.
                FlowCollectorHelper.collect((GlanceModifier) this.first, (androidx.glance.layout.Alignment) this.second, (ComposableLambda) this.third, composer, ComposeSlots.updateChangedFlags(385), this.changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TextLinkStyleAnnotation.restore((TextLinkScope) this.first, (Object[]) this.second, (Function1) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ComposableLambda) this.third).invoke(this.first, this.second, composer, ComposeSlots.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Surfaces.surface((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.second, (Function0) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((SaveableStateHolder) this.first).SaveableStateProvider(this.second, (Function2) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LifecycleEffects.observe((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AvatarImage.text((String) this.first, (Modifier) this.second, (Function2) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AvatarImage.image((ImageBitmap) this.first, (ContentScale) this.second, (Modifier) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like kind 5: the flags are built from 1 alone and changed is passed as the
                // trailing int.
                AvatarImage.approval((ApprovalSetupState) this.first, (String) this.second, (String) this.third, composer, ComposeSlots.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LifecycleEffects.list((Modifier) this.first, (TextFieldSelectionManager) this.second, (ComposableLambda) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AchievementViewsKt.AchievementDialog((Achievement) this.first, (String) this.second, (Function0) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RunComposables.row((String) this.first, (String) this.second, (Run) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileComposables.commit((String) this.first, (String) this.second, (Commit) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed goes in as the second argument of box, and the flags are built from 1
                // alone.
                ContributorPanel.box((ContributorListState) this.first, this.changed, (Function0) this.second, (Function0) this.third, composer, ComposeSlots.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileComposables.searchHistoryItem((SearchHistoryEntry) this.first, (Function1) this.second, (Function1) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                String s = (String) this.second;
                String s2 = (String) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The two values handed to shouldExecute come from the incoming flags: intValue 2
                // gives (false, 0) and intValue 3 gives (true, 1). When shouldExecute returns
                // false, skipToGroupEnd skips the whole body, including the remembered callback.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Reactions reactions = ((Comment) this.first).getReactions();
                    // The single | keeps every composer.changed call running, so each input's
                    // stored value is compared and updated on every pass; a short-circuit || would
                    // stop at the first change and leave the later slots out of step.
                    boolean inputsChanged = composer.changed(s) | composer.changed(s2) | composer.changed(this.changed) | composer.changedInstance(this.first);
                    Object remembered = composer.rememberedValue();
                    // ComposerEmpty.EMPTY marks that nothing is remembered yet, so the first
                    // composition always creates the callback; after that it is rebuilt only when
                    // one of the tracked inputs changed.
                    if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                        // The callback captures both strings, changed and the comment itself,
                        // which is why first is also checked with changedInstance.
                        remembered = new WidgetActionCoroutine(s, s2, this.changed, this.first, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // ReactionsRow gets the comment's reactions, null as its second argument and 0
                    // as its flags.
                    ReviewDialogs.ReactionsRow(reactions, null, (Function2) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                IssueBundle issueBundle = (IssueBundle) this.first;
                String s = (String) this.second;
                String s2 = (String) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Reactions reactions = issueBundle.getIssue().getReactions();
                    // Unlike kind 25, the bundle is not a tracked input, since the callback built
                    // below captures only the two strings and changed.
                    boolean inputsChanged = composer.changed(s) | composer.changed(s2) | composer.changed(this.changed);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ReviewSuspendLambda(s, s2, this.changed, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ReviewDialogs.ReactionsRow(reactions, null, (Function2) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeSlots.updateChangedFlags(1);
                // changed leads the argument list and the flags built from 1 follow it, with the
                // composer placed before the two strings and the callback.
                ProfileComposables.commitDialog(this.changed, flags, composer, (String) this.first, (String) this.second, (Function0) this.third);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationUiKt.selectionBar((List) this.first, (Function0) this.second, (Function0) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Handles every kind above 28 or below 0.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReviewScreens.suggestion((Suggestion) this.first, (List) this.second, (Function0) this.third, composer, ComposeSlots.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
