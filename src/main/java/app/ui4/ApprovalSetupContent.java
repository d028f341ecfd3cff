/*
 * Compose content for the approval setup panel. One column holds an icon, a title, an explanation,
 * a full-width continue button, an optional message row from deviceCode, a busy notice with an
 * optional cancel button, an error row with an optional retry, and a text button for the
 * authorization-code login. setupState is read again at each check, so every section follows the
 * current ApprovalSetupState. The click handlers are kept in the composer's remembered slots and
 * are rebuilt only when the inputs they capture change.
 */
package app.ui4;

import android.content.Context;

import app.theme.ThemeColors;
import app.ui3.IssueUiUtils;
import app.ui3.SettingsAction;
import com.pelbevex.data.ApprovalSetupState;
import app.i18n.Strings;

/**
 * Called by Compose with the composer and a changed-flags int. The fields are the values captured
 * from the enclosing composable.
 */
public final class ApprovalSetupContent implements kotlin.jvm.functions.Function2 {
    public final ThemeColors colors;
    public final DeviceAuthFlow viewModel;
    public final Context context;
    public final boolean isEditable;
    public final androidx.compose.runtime.State setupState;
    /**
     * Its String value is shown in an error row and is handed to OAuthStartAction, which can write
     * it back. Null means no row.
     */
    public final androidx.compose.runtime.MutableState deviceCode;
    public final boolean isCompact;

    public ApprovalSetupContent(ThemeColors themeColors, boolean z, Context context, boolean z2, DeviceAuthFlow deviceAuthFlow, androidx.compose.runtime.State composeStateHolder, androidx.compose.runtime.MutableState mutableState) {
        this.colors = themeColors;
        this.isEditable = z;
        this.context = context;
        this.isCompact = z2;
        this.viewModel = deviceAuthFlow;
        this.setupState = composeStateHolder;
        this.deviceCode = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips the whole body when the composer reports nothing changed; the else branch calls
        // composer.skipToGroupEnd() to skip instead of emitting nodes.
        if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
            // Column layout node with 12dp spacing and 18dp padding
            androidx.compose.ui.Modifier c = i1.d_2.y(x2.n_2.a, 18);
            androidx.compose.ui.layout.MeasurePolicy t = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer, 6);
            int i2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap P = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier c2m = x2.a_2.c(composer, c);
            kotlin.jvm.functions.Function0 composeNodeInit = x3.g_2.b;
            // Opens the column node. The node is created on first insertion and reused afterwards;
            // the matching endNode is the last step of the body.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeInit);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, t, x3.g_2.f);
            g2.s_2.K(composer, P, x3.g_2.e);
            g2.s_2.K(composer, Integer.valueOf(i2), x3.g_2.g);
            g2.s_2.G(composer, x3.g_2.h);
            g2.s_2.K(composer, c2m, x3.g_2.d);
            IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_shield_lock, this.colors.accent, 28, null, null, composer, 384, 24);
            c2.ua_2.b(Strings.localize("使用 GitHub 账号"), null, this.colors.textPrimary, u4.a_2.e(18), m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            ThemeColors themeColors = this.colors;
            c2.ua_2.b(Strings.localize("登录后自动启用数字审批，验证请求会弹窗并通知你。"), null, themeColors.textSecondary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            String a = Strings.localize("继续");
            // True only when isEditable is false and the state is not busy. It goes as the fifth
            // argument to ActionButton, so the button gets false here during a busy phase.
            boolean z = !this.isEditable && !((ApprovalSetupState) this.setupState.getValue()).getBusy();
            // The cached OAuthStartAction is rebuilt when the Context instance or isCompact
            // changes, or when the slot still holds g2.m_2.a. Otherwise the same object survives
            // recomposition.
            boolean changedInstance = composer.changedInstance(this.context) | composer.changed(this.isCompact);
            Object O = composer.rememberedValue();
            Object composerSlotKey = g2.m_2.a;
            if (changedInstance || O == composerSlotKey) {
                OAuthStartAction loginAction = new OAuthStartAction(this.deviceCode, this.context, this.isCompact);
                composer.updateRememberedValue(loginAction);
                O = loginAction;
            }
            IssueUiUtils.ActionButton(a, i1.c2_2.c(x2.n_2.a, 1.0f), true, false, z, com.pelbevex.R.drawable.oc_mark_github, null, null, (kotlin.jvm.functions.Function0) O, composer, 432, 200);
            String str = (String) this.deviceCode.getValue();
            if (str == null) {
                // Each branch opens one replace group with its own key, which keeps the slot table
                // aligned whether or not the row is shown. The shared endReplaceGroup below closes
                // whichever group was opened.
                composer.startReplaceGroup(956036449);
            } else {
                composer.startReplaceGroup(956036450);
                IssueUiUtils.ErrorMessageRow(str, null, null, composer, 0, 6);
            }
            composer.endReplaceGroup();
            if (((ApprovalSetupState) this.setupState.getValue()).getBusy()) {
                composer.startReplaceGroup(956117236);
                String notice = ((ApprovalSetupState) this.setupState.getValue()).getNotice();
                // A non-null notice wins. Without one, the localized text depends on
                // waitingForBrowser, so a busy state that is not waiting shows the auto-enable
                // message.
                c2.ua_2.b(notice == null ? Strings.localize(((ApprovalSetupState) this.setupState.getValue()).getWaitingForBrowser() ? "正在等待 GitHub 授权" : "正在自动启用数字审批…") : notice, null, this.colors.textSecondary, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                if (((ApprovalSetupState) this.setupState.getValue()).getWaitingForBrowser()) {
                    composer.startReplaceGroup(-1493170655);
                    String a2 = Strings.localize("取消授权");
                    boolean changedInstance2 = composer.changedInstance(this.context);
                    Object O2 = composer.rememberedValue();
                    if (changedInstance2 || O2 == composerSlotKey) {
                        // Action code 10 on SettingsAction is the cancel handler here. It is
                        // cached and rebuilt only when the Context changes.
                        O2 = new SettingsAction(this.context, 10);
                        composer.updateRememberedValue(O2);
                    }
                    IssueUiUtils.TextButton(a2, 0L, (kotlin.jvm.functions.Function0) O2, composer, 0, 2);
                } else {
                    composer.startReplaceGroup(956403769);
                }
                composer.endReplaceGroup();
                // The first call closes the waitingForBrowser group and the second closes the busy
                // group opened above; both are needed to balance the nesting.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(956429561);
                composer.endReplaceGroup();
            }
            String error = ((ApprovalSetupState) this.setupState.getValue()).getError();
            if (error == null) {
                composer.startReplaceGroup(956480121);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(956480122);
                kotlin.jvm.functions.Function0 retryAction;
                // retryAction is built only when canRetry is true. Otherwise ErrorMessageRow
                // receives null, and an empty group keeps the slot layout stable.
                if (((ApprovalSetupState) this.setupState.getValue()).getCanRetry()) {
                    composer.startReplaceGroup(1227055152);
                    boolean changedInstance3 = composer.changedInstance(this.context);
                    Object O3 = composer.rememberedValue();
                    if (changedInstance3 || O3 == composerSlotKey) {
                        // Code 11 selects the retry handler, as opposed to 10 for cancel.
                        O3 = new SettingsAction(this.context, 11);
                        composer.updateRememberedValue(O3);
                    }
                    retryAction = (kotlin.jvm.functions.Function0) O3;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1227094893);
                    composer.endReplaceGroup();
                    retryAction = null;
                }
                IssueUiUtils.ErrorMessageRow(error, null, retryAction, composer, 0, 2);
                composer.endReplaceGroup();
            }
            String a3 = Strings.localize("使用设备授权码登录");
            boolean changedInstance4 = composer.changedInstance(this.viewModel);
            Object O4 = composer.rememberedValue();
            if (changedInstance4 || O4 == composerSlotKey) {
                // Code 2 selects the view-model action for the authorization-code login. It is
                // rebuilt only when the viewModel instance changes.
                O4 = new ViewModelAction(this.viewModel, 2);
                composer.updateRememberedValue(O4);
            }
            IssueUiUtils.TextButton(a3, 0L, (kotlin.jvm.functions.Function0) O4, composer, 0, 2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
