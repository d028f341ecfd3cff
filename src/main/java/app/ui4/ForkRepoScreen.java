/*
 * Draws the body of a fork form as composable content inside one box node. The form holds the
 * source repo's full name, a choice between two fork targets, and an organization picker that
 * covers load warnings, errors and a pending state. It also holds fields for a new name and
 * description, a default-branch-only switch and an error row. Every input reads and writes the
 * MutableState fields captured by the constructor, so the caller owns that state and sees each
 * edit. Change and click handlers are remembered in the composer and rebuilt only when the state
 * they capture is reported changed.
 */
package app.ui4;

import com.pelbevex.data.Org;
import com.pelbevex.data.OrganizationDirectory;
import com.pelbevex.data.Repo;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.CollectionExt;
import app.dispatch.CollectionUtils;
import app.dispatch.EmptyCollections;
import app.nav.TaskRunner;
import app.navigation.DataClassHelper;
import app.sync.ClickableModifiers;
import app.theme.ThemeColors;
import app.ui.ContentCard;
import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Alignments;
import layout.Arrangement;
import layout.BoxLayouts;
import layout.LayoutKt;
import layout.SizeModifiers;
import node.ComposeDefaults;
import node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.i18n.Strings;
import text.StringUtils;
import ui.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;
import unit.Dimens;

/**
 * Plain values such as nameInvalid, the Repo and the strings stay fixed for the life of this
 * instance. Only the MutableState fields and orgsState carry edits and load results between
 * recompositions.
 */
public final class ForkRepoScreen implements Function2 {
    public final String $owner;
    public final String $repoName;
    public final ThemeColors $colors;
    public final String $userLogin;
    public final MutableState $forkToUser;
    public final TaskRunner $orgsState;
    public final MutableState $selectedOrg;
    public final MutableState $repoNameInput;
    public final boolean $nameInvalid;
    public final MutableState $descriptionInput;
    public final MutableState $defaultBranchOnly;
    public final Repo $repo;
    public final MutableState $enabledState;
    public final MutableState $errorMessage;

    public ForkRepoScreen(String owner, String repoName, ThemeColors colors, String userLogin, MutableState forkToUser, TaskRunner orgsState, MutableState selectedOrg, MutableState repoNameInput, boolean nameInvalid, MutableState descriptionInput, MutableState defaultBranchOnly, Repo repo, MutableState enabledState, MutableState errorMessage) {
        this.$owner = owner;
        this.$repoName = repoName;
        this.$colors = colors;
        this.$userLogin = userLogin;
        this.$forkToUser = forkToUser;
        this.$orgsState = orgsState;
        this.$selectedOrg = selectedOrg;
        this.$repoNameInput = repoNameInput;
        this.$nameInvalid = nameInvalid;
        this.$descriptionInput = descriptionInput;
        this.$defaultBranchOnly = defaultBranchOnly;
        this.$repo = repo;
        this.$enabledState = enabledState;
        this.$errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // When the changed flags show no input change and the composer permits it, the whole body
        // is skipped through skipToGroupEnd. For example, i = 2 may skip, while i = 3 always runs
        // the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier modifierD = ClickableModifiers.u(SizeModifiers.f(ModifierCompanion.INSTANCE, 0.0f, 460, 1), ClickableModifiers.t(composer), true, true);
            androidx.compose.ui.layout.MeasurePolicy verticalArrangement = BoxLayouts.a(Alignments.c, AlignmentDefaults.d0, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ModifierHelper.c(composer, modifierD);
            ComposeDefaults.N.getClass();
            Function0 setters = ComposeKeys.b;
            // The box node starts here and is closed only by endNode at the end of this branch, so
            // every child below is emitted inside it. createNode runs only while the composer is
            // inserting new content; otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(setters);
            } else {
                composer.useNode();
            }
            ComposeSlots.K(composer, verticalArrangement, ComposeKeys.f);
            ComposeSlots.K(composer, currentCompositionLocalMap, ComposeKeys.e);
            ComposeSlots.K(composer, currentCompositeKeyHash, ComposeKeys.g);
            ComposeSlots.G(composer, ComposeKeys.h);
            ComposeSlots.K(composer, modifierC, ComposeKeys.d);
            // Joins owner and name with a slash, for example owner "a" and repo "b" give "a/b".
            String fullName = this.$owner + "/" + this.$repoName;
            long fontSize = Dimens.e(12);
            ContentCard.b(fullName, null, this.$colors.secondaryText, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            float padding = 10;
            MutableState forkToUser = this.$forkToUser;
            // The first option shows as selected when the Boolean read from forkToUser through
            // spacedValue is false. The second shows as selected when forkToUser is true. So true
            // is the value that opens the organization section below.
            boolean userChoiceSelected = !((Boolean) DataClassHelper.spacedValue(ModifierCompanion.INSTANCE, padding, composer, forkToUser)).booleanValue();
            String userTitle = Strings.tr("Fork \u5230\u6211\u7684\u8d26\u53f7");
            // Without a login the subtitle is null rather than a bare "@".
            String userSubtitle = this.$userLogin == null ? null : "@" + this.$userLogin;
            State enabledState = this.$enabledState;
            // Every control in this form is enabled only while enabledState holds false.
            boolean userChoiceEnabled = !((Boolean) enabledState.getValue()).booleanValue();
            boolean forkTargetChanged = composer.changed(forkToUser);
            Object onUserChoice = composer.rememberedValue();
            Object empty = ComposerEmpty.a;
            // Click handlers are remembered and only rebuilt when their state changes
            if (forkTargetChanged || onUserChoice == empty) {
                onUserChoice = new StateAction(forkToUser, 0);
                composer.updateRememberedValue(onUserChoice);
            }
            FormControls.showTitledAction(userChoiceSelected, userTitle, userSubtitle, userChoiceEnabled, (Function0) onUserChoice, composer, 0, 0);
            boolean orgChoiceSelected = ((Boolean) forkToUser.getValue()).booleanValue();
            String orgTitle = Strings.tr("Fork \u5230\u7ec4\u7ec7");
            String orgSubtitle = Strings.tr("\u9700\u8981\u5bf9\u8be5\u7ec4\u7ec7\u6709\u521b\u5efa\u4ed3\u5e93\u7684\u6743\u9650");
            boolean orgChoiceEnabled = !((Boolean) enabledState.getValue()).booleanValue();
            // Both option handlers depend only on forkToUser. StateAction kinds 0 and 1 tell the
            // two options apart.
            boolean orgTargetChanged = composer.changed(forkToUser);
            Object onOrgChoice = composer.rememberedValue();
            if (orgTargetChanged || onOrgChoice == empty) {
                onOrgChoice = new StateAction(forkToUser, 1);
                composer.updateRememberedValue(onOrgChoice);
            }
            FormControls.showTitledAction(orgChoiceSelected, orgTitle, orgSubtitle, orgChoiceEnabled, (Function0) onOrgChoice, composer, 0, 0);
            // The organization section is drawn only when forkToUser is true. The other branch
            // opens and closes an empty group under its own key, so Compose can tell the two
            // layouts apart.
            if (((Boolean) forkToUser.getValue()).booleanValue()) {
                composer.startReplaceGroup(431716484);
                LayoutKt.h(composer, SizeModifiers.d(ModifierCompanion.INSTANCE, 6));
                TaskRunner orgsState = this.$orgsState;
                // The directory is null until orgsState has a value. A null directory or a null
                // org list leaves listMap null, which leads to the error or loading branch below.
                OrganizationDirectory orgDir = (OrganizationDirectory) orgsState.getState().getValue();
                Iterable orgs;
                ArrayList<String> listMap;
                // Logins of the organizations offered as fork targets
                if (orgDir != null && (orgs = orgDir.getOrgs()) != null) {
                    listMap = new ArrayList<>(CollectionUtils.j0(orgs, 10));
                    // Logins keep the directory's order and are not deduplicated, so a repeated
                    // login appears twice and indexOf finds the first one.
                    for (Org org : (Iterable<Org>) orgs) {
                        listMap.add(org.getLogin());
                    }
                } else {
                    listMap = null;
                }
                // Missing warnings are replaced by EmptyCollections.R, so the checks below call
                // isEmpty without a null test.
                List orgLoadWarnings = orgDir == null ? null : orgDir.getWarnings();
                if (orgLoadWarnings == null) {
                    orgLoadWarnings = EmptyCollections.R;
                }
                // Warnings are shown even when organizations were returned. They are joined one
                // per line into the formatted message, and the retry handler, TaskRunnerAction
                // kind 6, is rebuilt only when orgsState is a different instance.
                if (!orgLoadWarnings.isEmpty()) {
                    composer.startReplaceGroup(431938506);
                    String message = Strings.trFormat("\u90e8\u5206\u7ec4\u7ec7\u4fe1\u606f\u8bfb\u53d6\u4e0d\u5b8c\u6574\uff1a{0}", CollectionExt.C0(orgLoadWarnings, "\n", null, null, null, 62));
                    boolean orgsStateChanged = composer.changedInstance(orgsState);
                    Object onRetry = composer.rememberedValue();
                    if (orgsStateChanged || onRetry == empty) {
                        onRetry = new TaskRunnerAction(orgsState, 6);
                        composer.updateRememberedValue(onRetry);
                    }
                    IssueUiUtils.ErrorMessageRow(message, null, (Function0) onRetry, composer, 0, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(432056709);
                    composer.endReplaceGroup();
                }
                // Three outcomes follow. A non-empty list shows the picker. A null list shows
                // either orgsState's error or a loading indicator. An empty list shows a notice
                // whose text depends on whether warnings exist.
                if (listMap == null || !listMap.isEmpty()) {
                    if (listMap != null) {
                        composer.startReplaceGroup(432387014);
                        MutableState selectedOrg = this.$selectedOrg;
                        // indexOf gives -1 when the stored selection is null or not among the
                        // logins, for example a login left over from an earlier load, and no
                        // option is marked then.
                        int selectedIndex = listMap.indexOf((String) selectedOrg.getValue());
                        boolean pickerEnabled = !((Boolean) enabledState.getValue()).booleanValue();
                        // The select handler captures both listMap and selectedOrg, so it is
                        // rebuilt when either is reported changed.
                        boolean pickerChanged = composer.changed(selectedOrg) | composer.changedInstance(listMap);
                        Object onSelect = composer.rememberedValue();
                        if (pickerChanged || onSelect == empty) {
                            onSelect = new ListSelectAction(listMap, selectedOrg, 3);
                            composer.updateRememberedValue(onSelect);
                        }
                        FormControls.showRadioGroup(listMap, selectedIndex, null, pickerEnabled, (Function1) onSelect, composer, 0, 4);
                        // An error-coloured prompt appears under the picker while StringUtils.P
                        // holds for the current selection.
                        if (StringUtils.P((String) selectedOrg.getValue())) {
                            composer.startReplaceGroup(432528560);
                            String selectOrgHint = Strings.tr("\u8bf7\u9009\u62e9\u7ec4\u7ec7");
                            long fontSize2 = Dimens.e(12);
                            ContentCard.b(selectOrgHint, null, this.$colors.errorText, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        } else {
                            composer.startReplaceGroup(432579493);
                        }
                        // The first end closes the prompt group and the second closes the picker
                        // group opened above.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else if (orgsState.getError() != null) {
                        // errorText is given a group key. This branch ends one group without
                        // starting it here, so that end pairs with the group this call leaves
                        // open.
                        String orgError = DataClassHelper.errorText(-124591031, composer, orgsState);
                        boolean orgsStateChanged = composer.changedInstance(orgsState);
                        Object onRetry = composer.rememberedValue();
                        if (orgsStateChanged || onRetry == empty) {
                            // Kind 7 here and kind 6 in the warning row are separate
                            // TaskRunnerAction variants over the same orgsState.
                            onRetry = new TaskRunnerAction(orgsState, 7);
                            composer.updateRememberedValue(onRetry);
                        }
                        IssueUiUtils.ErrorMessageRow(orgError, null, (Function0) onRetry, composer, 0, 2);
                        composer.endReplaceGroup();
                    } else {
                        // No list and no error means the organizations are still pending, so a
                        // loading indicator takes the picker's place.
                        composer.startReplaceGroup(-124588693);
                        IssueUiUtils.LoadingIndicator(6, 0, composer, SizeModifiers.d(SizeModifiers.c(ModifierCompanion.INSTANCE, 1.0f), 60));
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(432140626);
                    // The second text is chosen only when load warnings exist, so the notice
                    // matches what was shown above it.
                    String noOrgsText = orgLoadWarnings.isEmpty() ? Strings.tr("\u5f53\u524d\u6388\u6743\u6ca1\u6709\u8fd4\u56de\u53ef\u7528\u7684\u7ec4\u7ec7") : Strings.tr("\u672a\u8bfb\u53d6\u5230\u53ef\u7528\u7ec4\u7ec7\uff1b\u8bf7\u5148\u68c0\u67e5\u4e0a\u65b9\u8bfb\u53d6\u8b66\u544a");
                    long fontSize3 = Dimens.e(12);
                    ContentCard.b(noOrgsText, null, this.$colors.errorText, fontSize3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.endReplaceGroup();
                }
                // Closes the organization section group opened when forkToUser was true.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(432793765);
                composer.endReplaceGroup();
            }
            MutableState repoNameInput = this.$repoNameInput;
            // The field shows the current repoNameInput text. Edits go through a remembered
            // StateSetter kind 1 that captures repoNameInput and is rebuilt when that state
            // changes.
            String repoNameValue = (String) DataClassHelper.spacedValue(ModifierCompanion.INSTANCE, padding, composer, repoNameInput);
            boolean repoNameChanged = composer.changed(repoNameInput);
            Object onRepoNameChange = composer.rememberedValue();
            if (repoNameChanged || onRepoNameChange == empty) {
                onRepoNameChange = new StateSetter(repoNameInput, 1);
                composer.updateRememberedValue(onRepoNameChange);
            }
            FormControls.showTextField(repoNameValue, (Function1) onRepoNameChange, Strings.tr("\u4ed3\u5e93\u540d\u79f0\uff08\u53ef\u9009\uff09"), null, false, 0, !((Boolean) enabledState.getValue()).booleanValue(), this.$repoName, null, null, null, null, false, composer, 0, 0, 16184);
            String repoNameHint = Strings.tr("\u7559\u7a7a\u6cbf\u7528\u539f\u540d\uff1b\u53ef\u4f7f\u7528\u5b57\u6bcd\u3001\u6570\u5b57\u3001\u70b9\u3001\u4e0b\u5212\u7ebf\u548c\u8fde\u5b57\u7b26\u3002");
            float smallPadding = 4;
            Modifier hintModifier = LayoutKt.C(ModifierCompanion.INSTANCE, 0.0f, smallPadding, 0.0f, 0.0f, 13);
            long fontSize4 = Dimens.e(11);
            ContentCard.b(repoNameHint, hintModifier, this.$colors.secondaryText, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
            // nameInvalid comes from the caller. This form only shows the error line and does not
            // stop input or lock any control.
            if (this.$nameInvalid) {
                composer.startReplaceGroup(433085103);
                String invalidNameText = Strings.tr("\u4ed3\u5e93\u540d\u79f0\u65e0\u6548");
                long fontSize5 = Dimens.e(12);
                ContentCard.b(invalidNameText, null, this.$colors.errorText, fontSize5, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            } else {
                composer.startReplaceGroup(433136997);
            }
            composer.endReplaceGroup();
            MutableState descriptionInput = this.$descriptionInput;
            // Same pattern as the name field: StateSetter kind 2 over descriptionInput, rebuilt
            // when that state changes.
            String descriptionValue = (String) DataClassHelper.spacedValue(ModifierCompanion.INSTANCE, padding, composer, descriptionInput);
            boolean descriptionChanged = composer.changed(descriptionInput);
            Object onDescriptionChange = composer.rememberedValue();
            if (descriptionChanged || onDescriptionChange == empty) {
                onDescriptionChange = new StateSetter(descriptionInput, 2);
                composer.updateRememberedValue(onDescriptionChange);
            }
            FormControls.showTextField(descriptionValue, (Function1) onDescriptionChange, Strings.tr("\u63cf\u8ff0"), null, false, 2, !((Boolean) enabledState.getValue()).booleanValue(), null, null, null, null, null, false, composer, 221184, 0, 16264);
            LayoutKt.h(composer, SizeModifiers.d(ModifierCompanion.INSTANCE, padding));
            String switchTitle = Strings.tr("\u53ea\u590d\u5236\u9ed8\u8ba4\u5206\u652f");
            String switchSubtitle = Strings.tr("\u5173\u95ed\u540e\u8fde\u540c\u5176\u4f59\u5206\u652f\u4e00\u8d77 fork\uff1bGitHub \u65e0\u6cd5\u53ea\u6311\u67d0\u51e0\u4e2a\u5206\u652f");
            MutableState defaultBranchOnly = this.$defaultBranchOnly;
            // The switch shows the current defaultBranchOnly value. Its handler, StateSetter kind
            // 3, is rebuilt only when that state is reported changed.
            boolean defaultBranchOnlyValue = ((Boolean) defaultBranchOnly.getValue()).booleanValue();
            boolean switchEnabled = !((Boolean) enabledState.getValue()).booleanValue();
            boolean defaultBranchOnlyChanged = composer.changed(defaultBranchOnly);
            Object onSwitchChange = composer.rememberedValue();
            if (defaultBranchOnlyChanged || onSwitchChange == empty) {
                onSwitchChange = new StateSetter(defaultBranchOnly, 3);
                composer.updateRememberedValue(onSwitchChange);
            }
            FormControls.showSwitchRow(switchTitle, switchSubtitle, defaultBranchOnlyValue, switchEnabled, (Function1) onSwitchChange, composer, 0, 0);
            // The default branch line appears only when StringUtils.P does not hold for the repo's
            // default branch.
            if (!StringUtils.P(this.$repo.getDefaultBranch())) {
                composer.startReplaceGroup(433606616);
                String defaultBranchText = Strings.trFormat("\u9ed8\u8ba4\u5206\u652f\uff1a{0}", this.$repo.getDefaultBranch());
                Modifier defaultBranchModifier = LayoutKt.C(ModifierCompanion.INSTANCE, 16, 2, 0.0f, smallPadding, 4);
                long fontSize6 = Dimens.e(12);
                ContentCard.b(defaultBranchText, defaultBranchModifier, this.$colors.secondaryText, fontSize6, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(433848261);
                composer.endReplaceGroup();
            }
            // A non-null errorMessage adds an error row with no retry handler. Null opens an empty
            // group under the neighbouring key instead.
            String str = (String) this.$errorMessage.getValue();
            if (str == null) {
                composer.startReplaceGroup(433869805);
            } else {
                composer.startReplaceGroup(433869806);
                IssueUiUtils.ErrorMessageRow(str, null, null, composer, 0, 6);
            }
            composer.endReplaceGroup();
            // Closes the box node started before the children, so every child above must stay
            // between startReusableNode and this call.
            composer.endNode();
        } else {
            // A skipped recomposition still has to move the composer past this group so the slot
            // table stays aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
