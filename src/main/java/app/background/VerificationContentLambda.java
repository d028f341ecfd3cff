/*
 * Bundles nine composable bodies into one two-argument function, choosing the body by caseIndex on
 * each invoke with a composer and an Integer of changed flags. Every body works from the same
 * NavigationController: the app nav host, a scaffold shown only on an empty back stack, the
 * current tab's content, a root box that switches between a signed-out screen and home on the
 * session token, and two settings entries. Most bodies first ask the composer whether to execute
 * and otherwise skip to the group end, while cases 3, 5 and 7 call straight through with forced
 * flags. Each body returns Unit.
 */
package app.background;

import androidx.datastore.preferences.protobuf.e1_2;

import com.pelbevex.MainActivity;
import com.pelbevex.data.Session;

import androidx.compose.runtime.Composer;
import runtime.ComposeSlots;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;

import layout.BoxLayouts;
import androidx.compose.ui.Modifier;
import layout.LayoutModifiers;
import layout.SizeModifiers;

import app.navigation.DataClassHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.i18n.Strings;

import app.nav.NavKt;
import app.nav.NavigationController;

import app.nav2.AppNavGraphKt;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui3.AvatarImage;
import app.ui3.IssueUiUtils;
import app.ui3.SaveFlagUpdater;
import app.ui3.VideoScreen;

import app.ui4.NotificationUiKt;
import app.ui4.ProfileComposables;
import tabs.TimelineComposables;

import ui.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;

import node.ComposeDefaults;
import node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Composable content lambdas over a navigation controller, selected by {@code caseIndex}. */
public final class VerificationContentLambda implements Function2 {
    /**
     * Cases 0 to 7 have their own branches; every other value, negatives included, runs the
     * settings-entries default branch.
     */
    public final int caseIndex;
    /**
     * Shared by every branch, and also the key that decides whether the remembered navigation
     * actions in the default branch are rebuilt.
     */
    public final NavigationController controller;

    public VerificationContentLambda(NavigationController controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        int switchingField = this.caseIndex;
        // Every branch returns this same Unit, so callers get no value back from the composable
        // body.
        Unit $result = Unit.INSTANCE;
        NavigationController controller = this.controller;

        switch (switchingField) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int startedCount = MainActivity.startedCount;
                // (flags & 3) != 2 tells the composer whether any input changed, and flags & 1 is
                // handed over as the second argument; for example flags 2 gives false, so the body
                // may be skipped, while 0 or 3 gives true.
                if (composer.shouldExecute((((Integer) changedFlags).intValue() & 3) != 2, 1 & ((Integer) changedFlags).intValue())) {
                    AppNavGraphKt.appNavHost(controller, composer, 0);
                } else {
                    // Skipping still has to consume the group the body would have written, so the
                    // slot table stays aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return $result;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute((((Integer) changedFlags).intValue() & 3) != 2, 1 & ((Integer) changedFlags).intValue())) {
                    if (controller.backStack.isEmpty()) {
                        // Distinct group keys for the two branches make a switch between an empty
                        // and a non-empty back stack replace the group instead of reusing the
                        // scaffold's slots.
                        composer.startReplaceGroup(-2024014262);
                        AppNavGraphKt.scaffoldContainer(controller, composer, 0);
                    } else {
                        composer.startReplaceGroup(1680088462);
                    }
                    // Closes whichever group was started above, so both branches leave the group
                    // stack balanced.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return $result;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute((((Integer) changedFlags).intValue() & 3) != 2, 1 & ((Integer) changedFlags).intValue())) {
                    boolean empty = controller.backStack.isEmpty();
                    Modifier modifierOrConstraints = ModifierCompanion.EMPTY;
                    // The back stack modifier is added only when the stack has entries; with an
                    // empty stack the chain is just EMPTY then OUTER_MODIFIER.
                    if (!empty) {
                        modifierOrConstraints = LayoutModifiers.then(modifierOrConstraints, LayoutModifiers.BACK_STACK_MODIFIER);
                    }
                    // OUTER_MODIFIER is chained after the optional back stack modifier, so it
                    // always sits last in the chain.
                    AvatarImage.navigationContent(controller, LayoutModifiers.then(modifierOrConstraints, LayoutModifiers.OUTER_MODIFIER), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return $result;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                // The incoming flags are only null-checked by the getClass call above;
                // updateChangedFlags(1) is passed instead, setting the same bit 0 that the other
                // branches hand to shouldExecute.
                AppNavGraphKt.scaffoldContainer(controller, composer, ComposeSlots.updateChangedFlags(1));
                return $result;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute((((Integer) changedFlags).intValue() & 3) != 2, ((Integer) changedFlags).intValue() & 1)) {
                    // Tab ordinals 0 to 4 each get their own replace group, in the order home,
                    // timeline, notifications, explore, profile.
                    switch (controller.getCurrentTab().ordinal()) {
                        case 0:
                            composer.startReplaceGroup(-2026501857);
                            ProfileComposables.HomeContent(0, composer);
                            composer.endReplaceGroup();
                            break;
                        case 1:
                            composer.startReplaceGroup(-2026500387);
                            TimelineComposables.TimelineContent(0, composer);
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(-2026498712);
                            NotificationUiKt.NotificationsRoute(0, composer);
                            composer.endReplaceGroup();
                            break;
                        case 3:
                            composer.startReplaceGroup(-2026496894);
                            ProfileComposables.ExploreContent(0, composer);
                            composer.endReplaceGroup();
                            break;
                        case 4:
                            composer.startReplaceGroup(-2026495427);
                            ProfileComposables.ProfileContent(0, composer);
                            composer.endReplaceGroup();
                            break;
                        default:
                            // Any other ordinal still opens and closes a group before throwing
                            // e1_2, so the group stack is balanced at the throw.
                            composer.startReplaceGroup(-2026503159);
                            composer.endReplaceGroup();
                            throw new e1_2(0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return $result;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                // Same forced-flags pattern as case 3, applied to the nav host.
                AppNavGraphKt.appNavHost(controller, composer, ComposeSlots.updateChangedFlags(1));
                return $result;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute((((Integer) changedFlags).intValue() & 3) != 2, 1 & ((Integer) changedFlags).intValue())) {
                    // Both boxes fill the maximum size; the outer one uses ROOT alignment and the
                    // inner one OVERLAY.
                    Modifier fillMaxSize = SizeModifiers.FILL_MAX;
                    MeasurePolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentDefaults.ROOT, false);
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node starts, so they describe the calling position.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierHelper.materialize(composer, fillMaxSize);
                    ComposeDefaults.INSTANCE.getClass();
                    Function0 composeNodeInit = ComposeKeys.NODE_FACTORY;
                    // While inserting, a new node is built from NODE_FACTORY; on recomposition the
                    // existing node is reused instead.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeInit);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written into the node just
                    // opened, before any children are emitted.
                    ComposeSlots.set(composer, boxMeasurePolicy, ComposeKeys.SET_MEASURE_POLICY);
                    ComposeSlots.set(composer, locals, ComposeKeys.SET_LOCALS);
                    ComposeSlots.set(composer, Integer.valueOf(keyHash), ComposeKeys.SET_KEY_HASH);
                    ComposeSlots.applyUpdate(composer, ComposeKeys.KEY_HASH_UPDATE);
                    ComposeSlots.set(composer, modifier, ComposeKeys.SET_MODIFIER);
                    // With no session token the signed-out screen lambda runs with the root entry
                    // provided as LocalRetainHolder; any token shows the home screen.
                    if (Session.INSTANCE.getToken() == null) {
                        composer.startReplaceGroup(1028528292);
                        ComposeSlots.provide(NavKt.LocalRetainHolder.provides(controller.rootEntry), AppNavGraphKt.screenLambdaOne, composer, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1028659267);
                        AppNavGraphKt.homeScreen(controller, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The inner overlay box is built the same way as the outer one, except its key
                    // hash goes through DataClassHelper.applyKeyHash.
                    MeasurePolicy boxMeasurePolicy1 = BoxLayouts.boxMeasurePolicy(AlignmentDefaults.OVERLAY, false);
                    int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ModifierHelper.materialize(composer, fillMaxSize);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeInit);
                    } else {
                        composer.useNode();
                    }
                    ComposeSlots.set(composer, boxMeasurePolicy1, ComposeKeys.SET_MEASURE_POLICY);
                    ComposeSlots.set(composer, innerLocals, ComposeKeys.SET_LOCALS);
                    DataClassHelper.applyKeyHash(innerKeyHash, composer, ComposeKeys.SET_KEY_HASH, composer, ComposeKeys.KEY_HASH_UPDATE);
                    ComposeSlots.set(composer, innerModifier, ComposeKeys.SET_MODIFIER);
                    AvatarImage.overlayContent(0, composer);
                    // Closes only the inner overlay box; the four calls that follow are children
                    // of the outer box.
                    composer.endNode();
                    SaveFlagUpdater.content(0, composer);
                    VideoScreen.content(0, composer);
                    AvatarImage.trailingContent(0, composer);
                    AvatarImage.finalContent(0, composer);
                    // Closes the outer box opened at the first startReusableNode; each
                    // startReusableNode here needs exactly one matching endNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return $result;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                // Same forced-flags pattern as case 3, applied to the home screen.
                AppNavGraphKt.homeScreen(controller, composer, ComposeSlots.updateChangedFlags(1));
                return $result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute((((Integer) changedFlags).intValue() & 3) != 2, ((Integer) changedFlags).intValue() & 1)) {
                    AvatarImage.headerContent(0, composer);
                    // The title goes through Strings.translate before display.
                    String title = Strings.translate("两步验证与数字批准");
                    int accountCount = Session.INSTANCE.totpAccounts().size();
                    Integer accountCountOrNull = Integer.valueOf(accountCount);
                    // Only a positive account count becomes a badge: 0 accounts gives null, 3
                    // accounts gives 3.
                    Integer badgeCount = accountCount <= 0 ? null : accountCountOrNull;
                    // The action is remembered across recompositions and rebuilt only when the
                    // controller changed or the slot still holds the empty marker; otherwise the
                    // stored NavigationAction instance is reused.
                    boolean totpChanged = composer.changed(controller);
                    Object totpAction = composer.rememberedValue();
                    Object nextSlot = ComposerEmpty.EMPTY;
                    if (totpChanged || totpAction == nextSlot) {
                        // Case index 24 of NavigationAction is bound to this controller for the
                        // first entry.
                        totpAction = new NavigationAction(controller, 24);
                        composer.updateRememberedValue(totpAction);
                    }
                    int defaultsMask = 12;
                    IssueUiUtils.settingsItem(com.pelbevex.R.drawable.oc_shield_lock, title, null, null, badgeCount, (Function0) totpAction, composer, 0, defaultsMask);
                    String title2 = Strings.translate("组织访问诊断");
                    boolean controllerChanged = composer.changed(controller);
                    Object nextSlot2 = composer.rememberedValue();
                    // The second entry follows the same remember pattern, binding case index 25.
                    if (controllerChanged || nextSlot2 == nextSlot) {
                        nextSlot2 = new NavigationAction(controller, 25);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    // Unlike the first entry, this one passes null where the badge count goes and
                    // a different trailing mask.
                    IssueUiUtils.settingsItem(com.pelbevex.R.drawable.oc_organization, title2, null, null, null, (Function0) nextSlot2, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return $result;
            }
        }
    }

    /**
     * Builds the same state as the two-argument constructor; the middle int is not stored.
     */
    public VerificationContentLambda(NavigationController controller, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
    }
}
