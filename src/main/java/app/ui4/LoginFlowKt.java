/*
 * Builds the Jetpack Compose sign-in screen for a GitHub account and checks that a finished login
 * still matches the active session. loginScreen keeps its UI flags in remembered state holders and
 * draws one of four views per pass: the button-rows view, the two-step verification view, the
 * more-menu sheet, or the main form. The first three views return early, and dialogs are layered
 * over the last two. The main form offers a token tab and an authorization tab until
 * deviceAuthFlow, retained under the key "login-flow", reports a DeviceAuthorization; it then
 * switches to the authorization view, while ApprovalTaskCoroutine is handed to
 * ComposeSlots.LaunchedEffect keyed on that authorization. showMoreMenu and showLoginHelpDialog
 * are the sheet and dialog the screen opens, and verifySession throws when the session generation
 * or the expected login no longer match.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.R;
import com.pelbevex.data.DeviceAuthorization;
import com.pelbevex.data.MobileApprovalOAuth;
import com.pelbevex.data.Session;
import com.pelbevex.data.Update;
import com.pelbevex.data.User;

import java.util.List;

import app.actions.ApprovalTaskCoroutine;
import helpers.KeyHashes;
import app.background.NavigationAction;
import app.codec.hex.StringCompare;
import app.codec.hex.StringUtils;
import app.common.ComposeUtils;
import app.fonts.FontWeightSpec;
import app.foundation.Alignments;
import app.foundation.BoxLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import app.foundation.BoxPolicies;
import app.foundation.BoxScopes;
import androidx.compose.ui.layout.MeasurePolicy;
import app.foundation.IconLayouts;
import app.foundation.LayoutKt;
import app.foundation.SizeModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.graphics.ColorMath;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambdas.ComposableLambdas;
import app.layout.AlignmentDefaults;
import androidx.compose.ui.Alignment;
import app.layout.ModifierCompanion;
import app.layout.ModifierHelper;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import app.nav.Api2;
import app.nav.NavKt;
import app.nav.NavigationController;
import app.node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import app.screen.ComposeStateFactory;
import app.shapes.ColorRoles;
import androidx.compose.foundation.text.KeyboardActions;
import app.starlist.TokenFieldStyle;
import androidx.compose.foundation.text.KeyboardOptions;
import java.lang.Object;
import app.state.ComposeSlots;
import androidx.compose.runtime.Composer;
import app.state.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.sync.ClickableModifiers;
import androidx.compose.ui.text.input.VisualTransformation;
import app.text.TextTransforms;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui.ContentCard;
import app.ui.ProgressSpinner;
import app.ui.ToggleCallback;
import app.ui3.AvatarImage;
import app.ui3.ComposableContent;
import app.ui3.ComposeLambdaContent;
import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import app.ui3.ProxySettingsKt;
import app.ui3.SettingsAction;
import app.ui3.ToolbarActionLambda;
import app.ui3.TrailingIcon;
import app.util.Dimens;
import app.i18n.Strings;

/**
 * Holds only static functions and no fields, so all per-screen state lives in the composer's
 * remembered slots inside loginScreen.
 */
public abstract class LoginFlowKt {

    /**
     * Shows the login-help alert, passing onDismiss both right after the title and just before the
     * content, SearchScreens.loginHelpContent. The low two bits of changed decide skipping: 2
     * means onDismiss was reported unchanged and no forced pass was asked for. loginScreen passes
     * 6, and 6 & 3 = 2, so the body is skipped unless the composer itself requires a run.
     */
    public static final void showLoginHelpDialog(Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1903741368);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            FormControls.showAlertDialog(Strings.get("登录帮助"), onDismiss, Strings.get("知道了"), false, false, false, onDismiss, SearchScreens.loginHelpContent, composer, 14155824, 56);
        } else {
            // When skipped, the composer jumps past the group and keeps what it emitted last time.
            composer.skipToGroupEnd();
        }
        // endRestartGroup yields a scope only when something read during this pass can invalidate
        // it; the registered lambda is built from the same changed value and onDismiss.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ToolbarActionLambda(changed, 4, onDismiss));
        }
    }

    /**
     * Shows a titled sheet whose content lambda gets the theme colors and five callbacks, while
     * onDismiss goes to the sheet itself. The mask 0x12493 keeps the force bit plus bit 1 of each
     * three-bit argument slot (bits 1, 4, 7, 10, 13, 16); 74898 means all six callbacks were
     * reported unchanged. loginScreen passes 224694, whose six slots each hold the pattern 6 with
     * bit 0 clear, so 224694 & 0x12493 = 74898 and the body can be skipped.
     */
    public static final void showMoreMenu(Function0 onDismiss, Function0 onSwitchAccount, Function0 onRefresh, Function0 onSettings, Function0 onLogout, Function0 onReauthorize, Composer composer, int changed) {
        composer.startRestartGroup(-1561282889);
        if (composer.shouldExecute((changed & 0x12493) != 74898, changed & 1)) {
            // Colors are read from the AppTheme.shapes local and forwarded into the content
            // lambda.
            ThemeColors colors = (ThemeColors) composer.consume(AppTheme.shapes);
            IssueUiUtils.TitledSheet(Strings.get("更多"), null, false, null, null, null, null, onDismiss, null,
                    ComposableLambdas.create(-356086833, new ComposableContent(colors, onSwitchAccount, onSettings, onRefresh, onLogout, onReauthorize), composer), composer, 817889280, 382);
        } else {
            // Skipping leaves the previously emitted sheet in place.
            composer.skipToGroupEnd();
        }
        // The restart lambda captures all six callbacks and the original changed value.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ComposeLambdaContent(onDismiss, onSwitchAccount, onRefresh, onSettings, onLogout, onReauthorize, changed));
        }
    }


    /**
     * Entry composable for sign-in. addAccount and reauthorize select the title and the back
     * arrow, and reauthorize also feeds the retained flow's factory. Bit 1 of defaults marks
     * addAccount as omitted and bit 2 marks reauthorize; an omitted argument becomes false before
     * use.
     */
    public static final void loginScreen(boolean addAccount, boolean reauthorize, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(829285097);
        // Bits 1 and 2 of dirty describe addAccount: 2 means unchanged, 4 changed, and 6 is set
        // when the argument was omitted. If the caller already filled these bits ((changed & 6) !=
        // 0), they are kept as given; otherwise composer.changed compares against the previous
        // pass.
        int addAccountDefault = defaults & 1;
        int dirty;
        if (addAccountDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(addAccount) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same scheme shifted by three bits for reauthorize: 16 unchanged, 32 changed, 0x30
        // omitted.
        int reauthorizeDefault = defaults & 2;
        if (reauthorizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(reauthorize) ? 32 : 16;
        }
        // 0x13 keeps the force bit and the unchanged bit of both arguments, and 18 = 2 + 16 means
        // both unchanged. Example: addAccount omitted (6) and reauthorize unchanged (16) give 22 &
        // 0x13 = 18, so the body may skip. If reauthorize changed instead, dirty is 38 and the
        // masked value is 2, so the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Omitted arguments are replaced with false only after the change bits were computed.
            addAccount = addAccountDefault != 0 ? false : addAccount;
            if (reauthorizeDefault != 0) {
                reauthorize = false;
            }
            ThemeColors colors = (ThemeColors) composer.consume(AppTheme.shapes);
            // The application context is used later by the token-generation button, the approval
            // coroutine and both authorization sections.
            Context applicationContext = IssueUiUtils.currentContext(composer);
            NavigationController navigationController = (NavigationController) composer.consume(NavKt.LocalNavController);
            // Every remember block keeps one order: read the next slot, and only when it holds
            // ComposerEmpty.Empty (first composition) build the value and store it. Slots are
            // matched by position, so these blocks must keep their order and count on every pass.
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.Empty;
            if (objRememberedValue == empty) {
                objRememberedValue = ComposeSlots.mutableStateOf("");
                composer.updateRememberedValue(objRememberedValue);
            }
            // Holds the token text, starting empty; the text field, the done-key action, the login
            // button and its enabled test all read this same holder.
            MutableState tokenState = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState tokenVisibleState = (MutableState) objRememberedValue2;
            // The tab index comes from rememberSaveable with an empty inputs array and
            // IntStateInit(24) as its factory, created once and kept in the next slot.
            Object[] saveableInputs = new Object[0];
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new IntStateInit(24);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableIntState selectedTab = (MutableIntState) ComposeStateFactory.rememberSaveable(saveableInputs, (Function0) objRememberedValue3, composer, 48);
            // oauthState is collected from MobileApprovalOAuth.INSTANCE.getState() and is only
            // passed on to the authorization tab's section.
            State oauthState = ComposeSlots.collectAsState(MobileApprovalOAuth.INSTANCE.getState(), composer);
            // This and the next five holders are Boolean flags starting at false. Further down,
            // buttonRowsState takes precedence over twoFactorState, and twoFactorState over
            // moreMenuState; proxyDialogState, dismissDialogState and helpDialogState only layer
            // dialogs on top.
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableState helpDialogState = (MutableState) objRememberedValue4;
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue5);
            }
            MutableState proxyDialogState = (MutableState) objRememberedValue5;
            Object objRememberedValue6 = composer.rememberedValue();
            if (objRememberedValue6 == empty) {
                objRememberedValue6 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue6);
            }
            MutableState twoFactorState = (MutableState) objRememberedValue6;
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == empty) {
                objRememberedValue7 = ComposeSlots.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue7);
            }
            // Starts as null and is handed only to ApprovalSetupContent on the authorization tab.
            MutableState approvalResultState = (MutableState) objRememberedValue7;
            Object objRememberedValue8 = composer.rememberedValue();
            if (objRememberedValue8 == empty) {
                objRememberedValue8 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue8);
            }
            MutableState dismissDialogState = (MutableState) objRememberedValue8;
            Object objRememberedValue9 = composer.rememberedValue();
            if (objRememberedValue9 == empty) {
                objRememberedValue9 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue9);
            }
            MutableState buttonRowsState = (MutableState) objRememberedValue9;
            Object objRememberedValue10 = composer.rememberedValue();
            if (objRememberedValue10 == empty) {
                objRememberedValue10 = ComposeSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue10);
            }
            MutableState moreMenuState = (MutableState) objRememberedValue10;
            // True only when this call reported reauthorize as changed, which is 32 in bits 4 to
            // 6. An omitted argument gives 0x30 and an unchanged one 16, neither of which equals
            // 32.
            boolean reauthorizeChanged = (dirty & 0x70) == 32;
            Object objRememberedValue11 = composer.rememberedValue();
            // The factory given to NavKt.retain is rebuilt whenever reauthorize changed.
            if (reauthorizeChanged || objRememberedValue11 == empty) {
                objRememberedValue11 = new SortOptionLambda(0, reauthorize);
                composer.updateRememberedValue(objRememberedValue11);
            }
            // The retained DeviceAuthFlow owns pending, authorization and pendingCode, which are
            // read below. Every action and section on the screen receives this one instance.
            DeviceAuthFlow deviceAuthFlow = (DeviceAuthFlow) NavKt.retain("login-flow", (Function1) objRememberedValue11, composer, 6);
            // pending drives the button label, the enabled test, the spinner and the tab callback.
            boolean zBooleanValue = (Boolean) deviceAuthFlow.pending.getValue();
            // A non-null authorization switches the form to the authorization view and shrinks the
            // header.
            DeviceAuthorization deviceAuthorization = (DeviceAuthorization) deviceAuthFlow.authorization.getValue();
            // Two int counters start at 0 and are shared by ApprovalTaskCoroutine and the
            // authorization section content, so both work on the same values.
            Object objRememberedValue12 = composer.rememberedValue();
            if (objRememberedValue12 == empty) {
                objRememberedValue12 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(objRememberedValue12);
            }
            MutableIntState intervalCounter = (MutableIntState) objRememberedValue12;
            Object objRememberedValue13 = composer.rememberedValue();
            if (objRememberedValue13 == empty) {
                objRememberedValue13 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(objRememberedValue13);
            }
            MutableIntState attemptCounter = (MutableIntState) objRememberedValue13;
            // ComposeUtils.show gets whether an authorization exists, together with a
            // ViewModelAction over the flow that is rebuilt whenever a different flow instance is
            // retained.
            boolean z2 = deviceAuthorization != null;
            boolean zChangedInstance = composer.changedInstance(deviceAuthFlow);
            Object objRememberedValue14 = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue14 == empty) {
                objRememberedValue14 = new ViewModelAction(deviceAuthFlow, 0);
                composer.updateRememberedValue(objRememberedValue14);
            }
            ComposeUtils.show(z2, (Function0) objRememberedValue14, composer, 0, 0);
            // The same pairing for the button-rows flag, with a StateUpdater over that flag.
            boolean zBooleanValue2 = (Boolean) buttonRowsState.getValue();
            Object objRememberedValue15 = composer.rememberedValue();
            if (objRememberedValue15 == empty) {
                objRememberedValue15 = new StateUpdater(buttonRowsState, 4);
                composer.updateRememberedValue(objRememberedValue15);
            }
            ComposeUtils.show(zBooleanValue2, (Function0) objRememberedValue15, composer, 48, 0);
            // Active only when the menu flag is set and neither full-screen view that outranks it
            // is open, matching the branch order below. Example: menu true and twoFactor true
            // gives false.
            boolean z3 = (Boolean) moreMenuState.getValue() && !(Boolean) buttonRowsState.getValue() && !(Boolean) twoFactorState.getValue();
            Object objRememberedValue16 = composer.rememberedValue();
            if (objRememberedValue16 == empty) {
                objRememberedValue16 = new StateUpdater(moreMenuState, 5);
                composer.updateRememberedValue(objRememberedValue16);
            }
            ComposeUtils.show(z3, (Function0) objRememberedValue16, composer, 48, 0);
            // The non-short-circuit | makes every changed/changedInstance comparison run and
            // record its value, even after one of them returns true. The coroutine object is
            // rebuilt when the authorization, the context or the flow instance changes.
            boolean zChangedInstance2 = composer.changed(deviceAuthorization) | composer.changedInstance(applicationContext) | composer.changedInstance(deviceAuthFlow);
            Object objRememberedValue17 = composer.rememberedValue();
            if (zChangedInstance2 || objRememberedValue17 == empty) {
                objRememberedValue17 = new ApprovalTaskCoroutine(deviceAuthorization, applicationContext, deviceAuthFlow, intervalCounter, attemptCounter, null, 11);
                composer.updateRememberedValue(objRememberedValue17);
            }
            // Runs through ComposeSlots.LaunchedEffect with deviceAuthorization as its key, using
            // the remembered coroutine object.
            ComposeSlots.LaunchedEffect(composer, deviceAuthorization, (Function2) objRememberedValue17);
            // Full-screen button rows replace everything else. The restart group has to be closed
            // and its lambda registered here because the normal end of the function is never
            // reached. The last OptionsContent argument (1) differs from the other exits (2, 3 and
            // 0).
            if ((Boolean) buttonRowsState.getValue()) {
                composer.startReplaceGroup(583496597);
                Object objRememberedValue18 = composer.rememberedValue();
                if (objRememberedValue18 == empty) {
                    objRememberedValue18 = new StateUpdater(buttonRowsState, 6);
                    composer.updateRememberedValue(objRememberedValue18);
                }
                ButtonRows.show(6, 0, composer, (Function0) objRememberedValue18);
                composer.endReplaceGroup();
                ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope(new OptionsContent(addAccount, reauthorize, changed, defaults, 1));
                    return;
                }
                return;
            }
            // An empty replace group with its own key marks this branch as not taken, so the group
            // sequence stays aligned when the flag flips later.
            composer.startReplaceGroup(583561945);
            composer.endReplaceGroup();
            // Two-step verification comes next, with the same early close and exit value 2.
            if ((Boolean) twoFactorState.getValue()) {
                composer.startReplaceGroup(583588419);
                Object objRememberedValue18 = composer.rememberedValue();
                if (objRememberedValue18 == empty) {
                    objRememberedValue18 = new StateUpdater(twoFactorState, 8);
                    composer.updateRememberedValue(objRememberedValue18);
                }
                TwoFactorScreensKt.TwoStepVerification(6, 0, composer, (Function0) objRememberedValue18);
                composer.endReplaceGroup();
                ScopeUpdateScope scopeUpdateScope2 = composer.endRestartGroup();
                if (scopeUpdateScope2 != null) {
                    scopeUpdateScope2.updateScope(new OptionsContent(addAccount, reauthorize, changed, defaults, 2));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(583671065);
            composer.endReplaceGroup();
            // Builds the more-menu view from six callbacks, each over a different flag holder:
            // moreMenu, dismissDialog, proxyDialog, buttonRows, twoFactor and helpDialog. They are
            // passed in showMoreMenu's parameter order, so reordering them changes which menu
            // entry drives which flag.
            if ((Boolean) moreMenuState.getValue()) {
                composer.startReplaceGroup(583701879);
                Object objRememberedValue19 = composer.rememberedValue();
                if (objRememberedValue19 == empty) {
                    objRememberedValue19 = new StateUpdater(moreMenuState, 9);
                    composer.updateRememberedValue(objRememberedValue19);
                }
                Function0 function0 = (Function0) objRememberedValue19;
                Object objRememberedValue20 = composer.rememberedValue();
                if (objRememberedValue20 == empty) {
                    objRememberedValue20 = new StateToggleAction(dismissDialogState, 29);
                    composer.updateRememberedValue(objRememberedValue20);
                }
                Function0 function02 = (Function0) objRememberedValue20;
                Object objRememberedValue21 = composer.rememberedValue();
                if (objRememberedValue21 == empty) {
                    objRememberedValue21 = new StateUpdater(proxyDialogState, 7);
                    composer.updateRememberedValue(objRememberedValue21);
                }
                Function0 function03 = (Function0) objRememberedValue21;
                Object objRememberedValue22 = composer.rememberedValue();
                if (objRememberedValue22 == empty) {
                    objRememberedValue22 = new StateUpdater(buttonRowsState, 10);
                    composer.updateRememberedValue(objRememberedValue22);
                }
                Function0 function04 = (Function0) objRememberedValue22;
                Object objRememberedValue23 = composer.rememberedValue();
                if (objRememberedValue23 == empty) {
                    objRememberedValue23 = new StateUpdater(twoFactorState, 12);
                    composer.updateRememberedValue(objRememberedValue23);
                }
                Function0 function05 = (Function0) objRememberedValue23;
                Object objRememberedValue24 = composer.rememberedValue();
                if (objRememberedValue24 == empty) {
                    objRememberedValue24 = new StateUpdater(helpDialogState, 13);
                    composer.updateRememberedValue(objRememberedValue24);
                }
                showMoreMenu(function0, function02, function03, function04, function05, (Function0) objRememberedValue24, composer, 224694);
                // Dialogs are drawn here too because this branch returns before reaching the main
                // form's copies at the end. Each if/else opens a group with a distinct key, and
                // the shared endReplaceGroup closes whichever one was opened.
                if ((Boolean) proxyDialogState.getValue()) {
                    composer.startReplaceGroup(-1920823366);
                    Object objRememberedValue25 = composer.rememberedValue();
                    if (objRememberedValue25 == empty) {
                        objRememberedValue25 = new StateUpdater(proxyDialogState, 14);
                        composer.updateRememberedValue(objRememberedValue25);
                    }
                    ProxySettingsKt.ProxyDialog((Function0) objRememberedValue25, composer, 6);
                } else {
                    composer.startReplaceGroup(584064889);
                }
                composer.endReplaceGroup();
                if ((Boolean) dismissDialogState.getValue()) {
                    composer.startReplaceGroup(-1920821012);
                    Object objRememberedValue26 = composer.rememberedValue();
                    if (objRememberedValue26 == empty) {
                        objRememberedValue26 = new StateUpdater(dismissDialogState, 15);
                        composer.updateRememberedValue(objRememberedValue26);
                    }
                    DismissDialog.show((Function0) objRememberedValue26, composer, 6);
                } else {
                    composer.startReplaceGroup(584124409);
                }
                composer.endReplaceGroup();
                if ((Boolean) helpDialogState.getValue()) {
                    composer.startReplaceGroup(-1920819287);
                    Object objRememberedValue27 = composer.rememberedValue();
                    if (objRememberedValue27 == empty) {
                        objRememberedValue27 = new StateUpdater(helpDialogState, 16);
                        composer.updateRememberedValue(objRememberedValue27);
                    }
                    showLoginHelpDialog((Function0) objRememberedValue27, composer, 6);
                } else {
                    composer.startReplaceGroup(584175001);
                }
                composer.endReplaceGroup();
                // This second close matches the replace group opened when the menu branch began.
                composer.endReplaceGroup();
                // Menu exit registers its restart lambda with exit value 3.
                ScopeUpdateScope scopeUpdateScope3 = composer.endRestartGroup();
                if (scopeUpdateScope3 != null) {
                    scopeUpdateScope3.updateScope(new OptionsContent(addAccount, reauthorize, changed, defaults, 3));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(584195833);
            composer.endReplaceGroup();
            // Modifier chain from outer to inner: surface background, then status-bar,
            // navigation-bar and IME inset padding, then vertical scrolling with a remembered
            // scroll state, so the scrolling sits inside all three paddings.
            Modifier scrollModifier = ClickableModifiers.verticalScroll(LayoutKt.insetsPadding(LayoutKt.insetsPadding(LayoutKt.insetsPadding(ClickableModifiers.background(SizeModifiers.Base, colors.surface, ColorMath.Shape), LayoutKt.statusBars), LayoutKt.navigationBars),
                    LayoutKt.imeInsets), ClickableModifiers.rememberScrollState(composer), true, true);
            // f = 24 is reused as the first padding value here, as the spinner size, and as the
            // footer gap when no authorization exists.
            float f = 24;
            Modifier modifierLayoutId = LayoutKt.paddingSymmetric(scrollModifier, f, 0.0f, 2);
            Alignment.Horizontal verticalAlignment = Alignment.Companion.getCenterHorizontally();
            // Column policy that centers children horizontally.
            MeasurePolicy columnPolicy = BoxLayouts.columnPolicy(Alignments.Center, verticalAlignment, composer, 48);
            // Emits the column node directly: startReusableNode, then createNode on first
            // insertion or useNode to reuse the existing node. It then sets the measure policy,
            // composition locals, composite key hash and materialized modifier in that order. The
            // node stays open until the endNode after the footer.
            int i8 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalsMCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ModifierHelper.materialize(composer, modifierLayoutId);
            Function0 composeNodeInit2 = ComposeKeys.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeInit2);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeKeys.SetPolicy;
            ComposeSlots.set(composer, columnPolicy, setPolicy);
            Function2 setLocals = ComposeKeys.SetLocals;
            ComposeSlots.set(composer, compositionLocalsMCurrentCompositionLocalMap, setLocals);
            Integer numValueOf = i8;
            Function2 semanticsKey = ComposeKeys.SetKeyHash;
            ComposeSlots.set(composer, numValueOf, semanticsKey);
            Function2 nodeRef = ComposeKeys.NodeRef;
            ComposeSlots.initRef(composer, nodeRef);
            Function2 semanticsKey3 = ComposeKeys.SetModifier;
            ComposeSlots.set(composer, modifierMaterialized, semanticsKey3);
            Modifier companion = ModifierCompanion.Default;
            Modifier modifierFillWidth = SizeModifiers.fillWidth(companion, 1.0f);
            // Header row: space-between puts the back arrow or its spacer at one end and the
            // menu-button box at the other.
            MeasurePolicy boxMeasurePolicyA = BoxPolicies.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), AlignmentDefaults.CenterVertically, composer, 6);
            int i9 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalsMCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ModifierHelper.materialize(composer, modifierFillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeInit2);
            } else {
                composer.useNode();
            }
            ComposeSlots.set(composer, boxMeasurePolicyA, setPolicy);
            ComposeSlots.set(composer, compositionLocalsMCurrentCompositionLocalMap2, setLocals);
            // KeyHashes.setKeyHash stands in for the separate key-hash and node-ref steps used for
            // the column.
            KeyHashes.setKeyHash(i9, composer, semanticsKey, composer, nodeRef);
            ComposeSlots.set(composer, modifierMaterialized2, semanticsKey3);
            // The back arrow acts on the navigation controller and appears only when adding or
            // re-authorizing an account; otherwise a spacer 40 high takes its place in the row.
            if (addAccount || reauthorize) {
                composer.startReplaceGroup(-99972960);
                boolean zChangedInstance3 = composer.changedInstance(navigationController);
                Object objRememberedValue28 = composer.rememberedValue();
                if (zChangedInstance3 || objRememberedValue28 == empty) {
                    objRememberedValue28 = new NavigationAction(navigationController, 21);
                    composer.updateRememberedValue(objRememberedValue28);
                }
                IssueUiUtils.IconButton(R.drawable.oc_arrow_left, (Function0) objRememberedValue28, 0L, false, null, composer, 0, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-99971220);
                LayoutKt.Spacer(composer, SizeModifiers.height(companion, 40));
                composer.endReplaceGroup();
            }
            // A top-start box wraps the menu button, so the update badge can be aligned to the
            // box's top-end corner.
            MeasurePolicy boxMeasureAlign = IconLayouts.align(Alignment.Companion.getTopStart(), false);
            int i10 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalsMCurrentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized3 = ModifierHelper.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeInit2);
            } else {
                composer.useNode();
            }
            ComposeSlots.set(composer, boxMeasureAlign, setPolicy);
            ComposeSlots.set(composer, compositionLocalsMCurrentCompositionLocalMap3, setLocals);
            KeyHashes.setKeyHash(i10, composer, semanticsKey, composer, nodeRef);
            ComposeSlots.set(composer, modifierMaterialized3, semanticsKey3);
            // The menu button acts on moreMenuState through StateToggleAction; its description
            // mentions update checks, network and logs.
            Object objRememberedValue29 = composer.rememberedValue();
            if (objRememberedValue29 == empty) {
                objRememberedValue29 = new StateToggleAction(moreMenuState, 28);
                composer.updateRememberedValue(objRememberedValue29);
            }
            IssueUiUtils.IconButton(R.drawable.oc_kebab_horizontal, (Function0) objRememberedValue29, 0L, false, Strings.get("更多：检查更新、网络、日志"), composer, 48, 12);
            // The badge appears only while Update.INSTANCE.getAvailable() returns non-null. It is
            // size 9, padded by 10 on two sides, and uses the accent color.
            if (Update.INSTANCE.getAvailable() != null) {
                composer.startReplaceGroup(-309384833);
                Alignment endAlignment = Alignment.Companion.getTopEnd();
                float f2 = 10;
                IconLayouts.badge(ClickableModifiers.background(SizeModifiers.size(LayoutKt.padding(BoxScopes.Instance.align(companion, endAlignment), 0.0f, f2, f2, 0.0f, 9), 9), colors.accent,
                        ColorRoles.Accent), composer, 0);
            } else {
                composer.startReplaceGroup(-1000851079);
            }
            composer.endReplaceGroup();
            // Closes the badge box, then the header row; the column stays open.
            composer.endNode();
            composer.endNode();
            // Header sizes shrink once an authorization exists: the first spacer goes from 32 to
            // 12, the icon from 56 to 32, the next spacer from 16 to 12, and the title text from
            // 24 to 22.
            LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, deviceAuthorization == null ? (float) 32 : 12));
            IssueUiUtils.IconImage(R.drawable.oc_mark_github, colors.primary, deviceAuthorization == null ? (float) 56 : 32, null, null, composer, 0, 24);
            LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, deviceAuthorization == null ? (float) 16 : 12));
            // Title precedence: an active authorization wins, then reauthorize, then addAccount,
            // otherwise the welcome text. Example: addAccount and reauthorize both true with no
            // authorization shows the re-authorize title.
            String str = Strings.get(deviceAuthorization != null ? "连接 GitHub"
                    : reauthorize ? "重新授权 GitHub 账号"
                    : addAccount ? "添加 GitHub 账号" : "欢迎使用 pelbevex");
            long titleSize = deviceAuthorization == null ? Dimens.textSize(24) : Dimens.textSize(22);
            FontWeight titleWeight = FontWeightSpec.Bold;
            ContentCard.show(str, null, colors.primary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058);
            // The subtitle is shown only before an authorization exists; the else branch just
            // opens its own empty group.
            if (deviceAuthorization == null) {
                composer.startReplaceGroup(1463196563);
                String subtitle = Strings.get("代码、协作与动态，随时掌握");
                Modifier subtitleModifier = LayoutKt.padding(companion, 0.0f, 8, 0.0f, 0.0f, 13);
                long subtitleSize = Dimens.textSize(14);
                ContentCard.show(subtitle, subtitleModifier, colors.secondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
            } else {
                composer.startReplaceGroup(1463284975);
            }
            composer.endReplaceGroup();
            LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, deviceAuthorization == null ? 28 : 20));
            // Without an authorization the form shows two tabs; with one, the authorization
            // section replaces them.
            if (deviceAuthorization == null) {
                composer.startReplaceGroup(1463476834);
                List listListOf = ComposeUtils.listOf(new String[]{Strings.get("Token 登录"), Strings.get("GitHub 授权")});
                MutableIntState selectedTabValue = (MutableIntState) selectedTab;
                int r15 = selectedTabValue.getIntValue();
                // The tab callback is rebuilt when pending or the tab state changes, so it always
                // captures the current pending value.
                boolean changed2 = composer.changed(zBooleanValue) | composer.changed(selectedTab);
                Object objRememberedValue30 = composer.rememberedValue();
                if (changed2 || objRememberedValue30 == empty) {
                    objRememberedValue30 = new ToggleCallback(2, selectedTab, zBooleanValue);
                    composer.updateRememberedValue(objRememberedValue30);
                }
                FormControls.showRadioGroup(listListOf, r15, null, false, (Function1) objRememberedValue30, composer, 0, 12);
                float sectionSpacing = 16;
                LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, sectionSpacing));
                // Index 0 is the token tab; any other index shows the authorization setup section.
                if (selectedTabValue.getIntValue() == 0) {
                    composer.startReplaceGroup(1463580591);
                    String str2 = (String) tokenState.getValue();
                    Object objRememberedValue31 = composer.rememberedValue();
                    if (objRememberedValue31 == empty) {
                        // The field's change callback is built once over tokenState.
                        objRememberedValue31 = new StateSetter(tokenState, 20);
                        composer.updateRememberedValue(objRememberedValue31);
                    }
                    Function1 function13 = (Function1) objRememberedValue31;
                    String str3 = Strings.get("粘贴你的 Token");
                    KeyboardOptions tokenFieldStyle = TokenFieldStyle.create(7, 7, 115);
                    boolean zChangedInstance4 = composer.changedInstance(deviceAuthFlow);
                    Object objRememberedValue32 = composer.rememberedValue();
                    if (zChangedInstance4 || objRememberedValue32 == empty) {
                        objRememberedValue32 = new UiCallbacks(3, deviceAuthFlow, tokenState);
                        composer.updateRememberedValue(objRememberedValue32);
                    }
                    Function1 onTokenDone = (Function1) objRememberedValue32;
                    // The first KeyboardActions argument is onDone, so the keyboard's done key
                    // runs UiCallbacks over the flow and the token holder; the other five actions
                    // are null.
                    KeyboardActions tokenFieldOptions = new KeyboardActions(onTokenDone, null, null, null, null, null);
                    // The token is masked unless the user chose to reveal it.
                    VisualTransformation visualTransform = ((Boolean) tokenVisibleState.getValue()).booleanValue() ? TextTransforms.None : new PasswordVisualTransformation();
                    // The trailing icon is built over tokenVisibleState, the same flag that picks
                    // the masking above.
                    Function2 trailingIcon = ComposableLambdas.create(1232265744, new TrailingIcon(colors, tokenVisibleState, 3), composer);
                    State tokenText = tokenState;
                    FormControls.showTextField(str2, function13, "Personal Access Token", null, false, 0, false, str3, tokenFieldStyle, tokenFieldOptions, visualTransform, trailingIcon, false,
                            composer, 100663728, 48, 12408);
                    LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, sectionSpacing));
                    String str4 = Strings.get(zBooleanValue ? "正在登录…" : "登录");
                    Modifier modifierFillWidth2 = SizeModifiers.fillWidth(companion, 1.0f);
                    // Login is enabled only for a non-blank token while nothing is pending.
                    // Example: a token of spaces gives false, and so does any token while pending
                    // is true.
                    boolean canLogin = !StringUtils.isBlank((String) tokenText.getValue()) && !zBooleanValue;
                    boolean zChangedInstance5 = composer.changedInstance(deviceAuthFlow);
                    Object objRememberedValue34 = composer.rememberedValue();
                    if (zChangedInstance5 || objRememberedValue34 == empty) {
                        // The click action is rebuilt when the flow instance changes and reads the
                        // token through tokenText, the same holder as tokenState.
                        objRememberedValue34 = new SwitchAction(13, deviceAuthFlow, tokenText);
                        composer.updateRememberedValue(objRememberedValue34);
                    }
                    IssueUiUtils.ActionButton(str4, modifierFillWidth2, true, false, canLogin, null, null, null, (Function0) objRememberedValue34, composer, 432, 232);
                    String str5 = Strings.get("生成 Token");
                    // The token-generation action is built over the application context and
                    // rebuilt if that instance changes.
                    boolean zChangedInstance6 = composer.changedInstance(applicationContext);
                    Object objRememberedValue35 = composer.rememberedValue();
                    if (zChangedInstance6 || objRememberedValue35 == empty) {
                        objRememberedValue35 = new SettingsAction(applicationContext, 9);
                        composer.updateRememberedValue(objRememberedValue35);
                    }
                    IssueUiUtils.TextButton(str5, 0L, (Function0) objRememberedValue35, composer, 0, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1464597050);
                    Modifier sectionModifier = SizeModifiers.fillWidth(companion, 1.0f);
                    // The authorization tab passes the section pending, the context, reauthorize,
                    // the flow, the collected OAuth state and approvalResultState.
                    ApprovalSetupContent approvalSetupContent = new ApprovalSetupContent(colors, zBooleanValue, applicationContext, reauthorize, deviceAuthFlow, oauthState, approvalResultState);
                    IssueUiUtils.SectionContainer(sectionModifier, ComposableLambdas.create(2134509791, approvalSetupContent, composer), composer, 54, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // With an authorization, the section content gets intervalCounter and
                // attemptCounter, the same counters ApprovalTaskCoroutine receives.
                composer.startReplaceGroup(1466444216);
                IssueUiUtils.SectionContainer(SizeModifiers.fillWidth(companion, 1.0f),
                        ComposableLambdas.create(-1888491558, new ComposeLambdaContent(deviceAuthFlow, colors, deviceAuthorization, applicationContext, intervalCounter, attemptCounter), composer), composer, 54, 0);
                LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, 12));
                // AvatarImage.placeholder is shown only while deviceAuthFlow.isBusy() is false.
                if (!deviceAuthFlow.isBusy()) {
                    composer.startReplaceGroup(2125571943);
                    AvatarImage.placeholder(null, composer, 0);
                } else {
                    composer.startReplaceGroup(1468240015);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // The spinner shows only while pending and before an authorization exists; it is 24 in
            // size with 16 padding.
            if (zBooleanValue && deviceAuthorization == null) {
                composer.startReplaceGroup(2125574148);
                ProgressSpinner.show(SizeModifiers.size(LayoutKt.paddingAll(companion, 16), f), colors.secondary, 0.0f, 0L, 0, 0.0f, composer, 6, 60);
            } else {
                composer.startReplaceGroup(1468366991);
            }
            composer.endReplaceGroup();
            // When non-null, pendingCode is rendered through ErrorMessageRow. The two branch keys
            // differ by one so the composer can tell which branch ran.
            String str6 = (String) deviceAuthFlow.pendingCode.getValue();
            if (str6 == null) {
                composer.startReplaceGroup(1468389620);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1468389621);
                IssueUiUtils.ErrorMessageRow(str6, LayoutKt.paddingSymmetric(companion, 0.0f, 4, 1), null, composer, 48, 4);
                composer.endReplaceGroup();
            }
            // Gap before the footer: 24 without an authorization, 12 with one.
            LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, deviceAuthorization == null ? f : 12));
            // The authenticator-code button appears only during an authorization and acts on
            // twoFactorState, the flag that selects the full-screen two-step view on the next
            // pass.
            if (deviceAuthorization != null) {
                composer.startReplaceGroup(2125583908);
                String str7 = Strings.get("使用验证器验证码");
                Object objRememberedValue36 = composer.rememberedValue();
                if (objRememberedValue36 == empty) {
                    objRememberedValue36 = new StateUpdater(twoFactorState, 0);
                    composer.updateRememberedValue(objRememberedValue36);
                }
                IssueUiUtils.TextButton(str7, 0L, (Function0) objRememberedValue36, composer, 384, 2);
            } else {
                composer.startReplaceGroup(1468638799);
            }
            composer.endReplaceGroup();
            // Footer note without an authorization; a plain spacer of 16 with one.
            if (deviceAuthorization == null) {
                composer.startReplaceGroup(2125586461);
                ContentCard.show(Strings.get("凭据仅加密保存在本机"), LayoutKt.padding(companion, 0.0f, 12, 0.0f, 32, 5), colors.secondary, Dimens.textSize(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2125590225);
                LayoutKt.Spacer(composer, SizeModifiers.heightIn(companion, 16));
                composer.endReplaceGroup();
            }
            // Closes the column node opened before the header.
            composer.endNode();
            // These dialogs are emitted after the column, outside it, each with a StateUpdater
            // built over the flag that shows it.
            if ((Boolean) proxyDialogState.getValue()) {
                composer.startReplaceGroup(-1920592038);
                Object objRememberedValue37 = composer.rememberedValue();
                if (objRememberedValue37 == empty) {
                    objRememberedValue37 = new StateUpdater(proxyDialogState, 1);
                    composer.updateRememberedValue(objRememberedValue37);
                }
                ProxySettingsKt.ProxyDialog((Function0) objRememberedValue37, composer, 6);
            } else {
                composer.startReplaceGroup(591236057);
            }
            composer.endReplaceGroup();
            if ((Boolean) dismissDialogState.getValue()) {
                composer.startReplaceGroup(-1920589812);
                Object objRememberedValue38 = composer.rememberedValue();
                if (objRememberedValue38 == empty) {
                    objRememberedValue38 = new StateUpdater(dismissDialogState, 2);
                    composer.updateRememberedValue(objRememberedValue38);
                }
                DismissDialog.show((Function0) objRememberedValue38, composer, 6);
            } else {
                composer.startReplaceGroup(591291609);
            }
            composer.endReplaceGroup();
            if ((Boolean) helpDialogState.getValue()) {
                composer.startReplaceGroup(-1920588215);
                Object objRememberedValue39 = composer.rememberedValue();
                if (objRememberedValue39 == empty) {
                    objRememberedValue39 = new StateUpdater(helpDialogState, 3);
                    composer.updateRememberedValue(objRememberedValue39);
                }
                showLoginHelpDialog((Function0) objRememberedValue39, composer, 6);
            } else {
                composer.startReplaceGroup(591338233);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // Normal exit: the restart lambda carries the original changed and defaults values, not
        // dirty, with 0 as its last argument.
        ScopeUpdateScope scopeUpdateScope4 = composer.endRestartGroup();
        if (scopeUpdateScope4 != null) {
            scopeUpdateScope4.updateScope(new OptionsContent(addAccount, reauthorize, changed, defaults, 0));
        }
    }

    // Rejects a login result when the active session changed meanwhile or, if required, the user is not the expected account.
    public static final void verifySession(Api2 api2, boolean requireSameLogin, User user) {
        // Reads the global session generation, the generation recorded in api2, and api2's login
        // before any check.
        int generation = Session.INSTANCE.getGeneration();
        int expectedGeneration = api2.getGeneration();
        String login = api2.getLogin();
        // The generation check runs first, so a switched session is rejected even when the logins
        // match. Example: session generation 5 against an api2 generation of 4 throws the
        // account-switched message.
        if (generation != expectedGeneration) {
            String message = Strings.get("账号已切换，请重新登录");
            throw new IllegalStateException(message.toString());
        }
        // Runs only when requireSameLogin is set. It compares api2's login with user.getLogin()
        // through StringCompare.equalsIgnoreCase, and a mismatch throws a message formatted with
        // api2's login.
        if (requireSameLogin && !StringCompare.equalsIgnoreCase(login, user.getLogin(), true)) {
            String message = Strings.format("请授权当前账号 @{0}", login);
            throw new IllegalStateException(message.toString());
        }
    }
}
