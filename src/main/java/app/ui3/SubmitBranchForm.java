/*
 * Draws the commit form as one layout node. It shows the title, the message and description
 * fields, a pair of options for committing directly or on a new branch, the new-branch name with
 * its checks and the pull request switch, and the error. Every value comes from the fields set in
 * the constructor: text fields write back through remembered StateCallback instances, and the
 * option rows toggle one shared Boolean flag state. A Boolean state in repoWriteState disables the
 * option rows and the switch while it is true. Each call either draws the whole form or skips it
 * as a group.
 */
package app.ui3;

import app.i18n.Strings;
import app.navigation.DataClassHelper;
import app.theme.ThemeColors;
import app.ui4.FlagResetAction;
import app.ui4.ProfileComposables;
import app.ui4.StateCallback;
import c2.ua_2;
import com.pelbevex.data.RepoWrite;
import com.pelbevex.data.WriteTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The commit form (moved here from SubmitBranchContent, kind 1, which stays pending for its other kind): message,
 * extended description, a direct commit or a new branch (with its name and the pull request switch) and the error.
 */
public final class SubmitBranchForm implements Function2 {

    /**
     * Text drawn first, in 12 sp on at most two lines.
     */
    public final String title;

    public final Object colors;

    public final Object content;

    public final String branchName;

    /**
     * Set at construction; when true and the new-branch name passes the validity check, the form
     * shows 已存在同名分支.
     */
    public final boolean branchExists;

    public final Object payload;

    public final Object overlay;

    public final Object onSubmitAction;

    public final Object onExtraTextChange;

    /**
     * A Boolean state; when true it disables both option rows and the pull request switch.
     */
    public final Object repoWriteState;

    public final Object extraText;

    /**
     * A nullable String state; a non-null value is drawn as an error row under the form.
     */
    public final Object branchState;

    /**
     * Parameter names do not match the fields they fill: message goes to title, onFinish to
     * content (the message state), message2 to extraText (the description state), text2 to overlay
     * (the new-branch flag), title to onSubmitAction (the branch-name state), selectedFiles to
     * branchName, confirmBulkDelete to branchExists, onDismiss to onExtraTextChange (the switch
     * state), title2 to repoWriteState, and isCommitting to branchState.
     */
    public SubmitBranchForm(ThemeColors colors, String message, MutableState onFinish, MutableState message2, WriteTarget text, MutableState text2, MutableState title, String selectedFiles, boolean confirmBulkDelete, MutableState onDismiss, MutableState title2, MutableState isCommitting) {
        super();
        this.colors = colors;
        this.title = message;
        this.content = onFinish;
        this.extraText = message2;
        this.payload = text;
        this.overlay = text2;
        this.onSubmitAction = title;
        this.branchName = selectedFiles;
        this.branchExists = confirmBulkDelete;
        this.onExtraTextChange = onDismiss;
        this.repoWriteState = title2;
        this.branchState = isCommitting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThemeColors themeColors = (ThemeColors) this.colors;
        MutableState mutableState = (MutableState) this.content;
        MutableState mutableState2 = (MutableState) this.extraText;
        WriteTarget writeTarget = (WriteTarget) this.payload;
        MutableState mutableState3 = (MutableState) this.overlay;
        MutableState mutableState4 = (MutableState) this.onSubmitAction;
        MutableState mutableState5 = (MutableState) this.onExtraTextChange;
        State composeStateHolder = (MutableState) this.repoWriteState;
        State composeStateHolder2 = (MutableState) this.branchState;
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        // Low bits of the changed mask let the composer skip the whole body when nothing it
        // depends on changed; the else path at the end then calls skipToGroupEnd.
        if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
            androidx.compose.ui.Modifier.Companion companion = x2.n_2.a;
            androidx.compose.ui.Modifier m = c1.p_2.u(i1.c2_2.f(companion, 0.0F, 480, 1), c1.p_2.t(composer2), true, true);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer2, 0);
            int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierAndSlotReader = x2.a_2.c(composer2, m);
            kotlin.jvm.functions.Function0 function03 = x3.g_2.b;
            // Opens the node that endNode closes at the end; it is created on first insertion and
            // reused on recomposition, then given its measure policy, locals, key hash and
            // modifier.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(function03);
            } else {
                composer2.useNode();
            }
            g2.s_2.K(composer2, measurePolicy, x3.g_2.f);
            g2.s_2.K(composer2, locals, x3.g_2.e);
            g2.s_2.K(composer2, hashCode, x3.g_2.g);
            g2.s_2.G(composer2, x3.g_2.h);
            g2.s_2.K(composer2, modifierAndSlotReader, x3.g_2.d);
            long fontSize = u4.a_2.e(12);
            long textColor = themeColors.textColor;
            ua_2.b(title, null, textColor, fontSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer2, 24576, 24960, 241642);
            float f = 8;
            String message = (String) DataClassHelper.stateText(companion, f, composer2, mutableState);
            boolean changed = composer2.changed(mutableState);
            Object remembered = composer2.rememberedValue();
            Object empty = g2.m_2.a;
            // Remember pattern used for every callback here: a new StateCallback is built only
            // when the state object differs from last time or nothing is stored yet (the empty
            // marker), so each recomposition keeps the same lambda instance.
            if (changed || remembered == empty) {
                remembered = new StateCallback(mutableState, 13);
                composer2.updateRememberedValue(remembered);
            }
            FormControls.showTextField(message, (Function1) remembered, Strings.stringOf("提交信息"), null, false, 0, false, null, null, null, null, null, false, composer2, 0, 0, 16376);
            String description = (String) DataClassHelper.stateText(companion, f, composer2, mutableState2);
            boolean changed2 = composer2.changed(mutableState2);
            Object remembered2 = composer2.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new StateCallback(mutableState2, 14);
                composer2.updateRememberedValue(remembered2);
            }
            FormControls.showTextField(description, (Function1) remembered2, Strings.stringOf("扩展描述（可选）"), null, false, 2, false, null, null, null, null, null, false, composer2, 221184, 0, 16328);
            i1.d_2.h(composer2, i1.c2_2.d(companion, 10));
            // Selection of the direct option is the inverse of readFlag over the same flag state
            // that the new-branch row reads directly, so exactly one of the two rows appears
            // selected.
            boolean z = !app.ui4.StarListBatch.readFlag(mutableState3);
            String formatOf = Strings.formatOf("直接提交到 {0}", writeTarget.getBaseRef());
            // Subtitle chosen in order: an empty repo gets the first-commit note, a target with no
            // branch gets the not-a-branch note, a protected branch gets the rejection warning,
            // and anything else gets null.
            String formatOf2 = writeTarget.getEmptyRepo() ? Strings.formatOf("空仓库的第一个提交会直接建在 {0} 上", writeTarget.getBaseRef()) : writeTarget.getBranch() == null ? Strings.formatOf("{0} 不是分支，无法直接提交", writeTarget.getBaseRef()) : writeTarget.getBranch().getProtected() ? Strings.stringOf("该分支受保护，提交可能被拒绝") : null;
            // Direct commit needs a branch or an empty repo, and a false repoWriteState. For
            // example, a tag target in a non-empty repo has no branch, so this is false.
            boolean directEnabled = (writeTarget.getBranch() != null || writeTarget.getEmptyRepo()) && !((Boolean) composeStateHolder.getValue()).booleanValue();
            boolean changed3 = composer2.changed(mutableState3);
            Object remembered3 = composer2.rememberedValue();
            if (changed3 || remembered3 == empty) {
                // Both option rows act on the same flag state, told apart only by kinds 21 and 22.
                remembered3 = new FlagResetAction(mutableState3, 21);
                composer2.updateRememberedValue(remembered3);
            }
            FormControls.showTitledAction(z, formatOf, formatOf2, directEnabled, (Function0) remembered3, composer2, 0, 0);
            boolean newBranch = ((Boolean) mutableState3.getValue()).booleanValue();
            String stringOf3 = Strings.stringOf("新建分支并提交");
            String formatOf3 = Strings.formatOf("从 {0} 创建新分支", writeTarget.getBaseRef());
            // Disabled for an empty repo, where only the direct option stays available, or while
            // repoWriteState is true.
            boolean newBranchEnabled = (((Boolean) composeStateHolder.getValue()).booleanValue() || writeTarget.getEmptyRepo()) ? false : true;
            boolean changed4 = composer2.changed(mutableState3);
            Object remembered4 = composer2.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new FlagResetAction(mutableState3, 22);
                composer2.updateRememberedValue(remembered4);
            }
            FormControls.showTitledAction(newBranch, stringOf3, formatOf3, newBranchEnabled, (Function0) remembered4, composer2, 0, 0);
            // Each branch of this conditional opens its own replace group with its own key, even
            // when empty, so the composer keeps the new-branch controls' slots apart from the
            // collapsed state.
            if (((Boolean) mutableState3.getValue()).booleanValue()) {
                composer2.startReplaceGroup(-807077050);
                String newBranchName = (String) DataClassHelper.stateText(companion, 4, composer2, mutableState4);
                boolean changed5 = composer2.changed(mutableState4);
                Object remembered5 = composer2.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new StateCallback(mutableState4, 15);
                    composer2.updateRememberedValue(remembered5);
                }
                FormControls.showTextField(newBranchName, (Function1) remembered5, Strings.stringOf("新分支名称"), null, false, 0, false, null, null, null, null, null, false, composer2, 0, 0, 16376);
                // The check reads the branchName field, not the state the text field edits. An
                // empty name skips validation: "" passes to the exists check, while a non-empty
                // name failing validBranch shows 分支名称无效 instead.
                if (branchName.length() <= 0 || RepoWrite.INSTANCE.validBranch(branchName)) {
                    if (branchExists) {
                        composer2.startReplaceGroup(-806785619);
                        ua_2.b(Strings.stringOf("已存在同名分支"), null, themeColors.errorColor, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-806714908);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(-806874930);
                    ua_2.b(Strings.stringOf("分支名称无效"), null, themeColors.errorColor, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    composer2.endReplaceGroup();
                }
                String stringOf4 = Strings.stringOf("提交后创建拉取请求");
                String formatOf4 = Strings.formatOf("合并到 {0}", writeTarget.getPrBase());
                boolean createPullRequest = ((Boolean) mutableState5.getValue()).booleanValue();
                // The switch is enabled on the same condition as the option rows: while
                // repoWriteState is false.
                boolean switchEnabled = !((Boolean) composeStateHolder.getValue()).booleanValue();
                boolean changed6 = composer2.changed(mutableState5);
                Object remembered6 = composer2.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new StateCallback(mutableState5, 16);
                    composer2.updateRememberedValue(remembered6);
                }
                FormControls.showSwitchRow(stringOf4, formatOf4, createPullRequest, switchEnabled, (Function1) remembered6, composer2, 0, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-806586940);
                composer2.endReplaceGroup();
            }
            String str = (String) composeStateHolder2.getValue();
            // Both paths open a group, and the shared endReplaceGroup below closes whichever one
            // was opened.
            if (str != null) {
                composer2.startReplaceGroup(-806566387);
                IssueUiUtils.ErrorMessageRow(str, null, null, composer2, 0, 6);
            } else {
                composer2.startReplaceGroup(-806566388);
            }
            composer2.endReplaceGroup();
            composer2.endNode();
            return Unit.INSTANCE;
        }
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
