/*
 * Renders a group of settings rows as a composable lambda that takes a Composer and a changed-bits
 * int. Variant 0 draws rows for downloads with an active-count badge, the log with its entry
 * count, and cache clearing. The other variant draws rows for checking OAuth organization
 * authorization, checking token permissions and SSO, pending organization invitations, and
 * changing authorization. Each click handler is remembered in the composition and rebuilt only
 * when the context or navigator instance it captures changes. The two constructors differ only in
 * argument order, which picks the variant.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.R;
import com.pelbevex.data.AppLog;
import com.pelbevex.data.Downloads;

import app.background.NavigationAction;
import app.nav.NavigationController;
import app.ui3.IssueUiUtils;
import app.ui3.SettingsAction;

public final class SettingsSectionComposable implements kotlin.jvm.functions.Function2 {
    // 0 renders the downloads/log/cache rows, anything else the authorization rows.
    public final int variant;
    public final Context context;
    public final NavigationController navigator;

    /**
     * Context-first argument order selects the authorization rows, variant 1.
     */
    public SettingsSectionComposable(Context context, NavigationController navigator) {
        this.variant = 1;
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int changed = (Integer) p2;
                    // Compose skip check: when the low two bits of changed equal 2 (changed = 2
                    // gives 2 & 3 = 2), the composer may skip; with changed = 0 or 1 the rows are
                    // emitted. A skip must go through skipToGroupEnd so the slot table stays in
                    // step.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String downloadsLabel = oc.a_2.X("下载记录");
                        int activeCount = Downloads.INSTANCE.getActiveCount();
                        Integer count = activeCount;
                        // A count of 0 or less gives a null badge, so no badge shows; a count of 3
                        // shows 3.
                        Integer badge = activeCount <= 0 ? null : count;
                        // Each rememberedValue call reads the next slot in this group's order, so
                        // the calls below must keep their order across recompositions; adding,
                        // removing or reordering them shifts which stored handler each row gets.
                        Object downloadsClick = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        // ForkDialogDefaults(1) captures nothing from this lambda, so it is
                        // created only while the slot still equals the value held in empty, and it
                        // is reused after that.
                        if (downloadsClick == empty) {
                            downloadsClick = new ForkDialogDefaults(1);
                            composer.updateRememberedValue(downloadsClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_download, downloadsLabel, null, null, badge,
                                (kotlin.jvm.functions.Function0) downloadsClick, composer, 196608, 12);
                        String logLabel = oc.a_2.X("日志与诊断");
                        // The label is the current entry count followed by " 条", so 12 entries
                        // read "12 条"; it is recomputed on every run of this body.
                        String logCount = AppLog.INSTANCE.getEntries().size() + oc.a_2.X(" 条");
                        NavigationController navigator = this.navigator;
                        boolean navigatorChanged = composer.changedInstance(navigator);
                        Object logClick = composer.rememberedValue();
                        // changedInstance compares the navigator with the one recorded last time;
                        // a different instance forces a fresh NavigationAction built on the
                        // current controller.
                        if (navigatorChanged || logClick == empty) {
                            logClick = new NavigationAction(navigator, 23);
                            composer.updateRememberedValue(logClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_log, logLabel, null, logCount, null,
                                (kotlin.jvm.functions.Function0) logClick, composer, 0, 20);
                        String cacheLabel = oc.a_2.X("清除缓存");
                        Context context = this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        Object cacheClick = composer.rememberedValue();
                        // The same rule applies to context: SettingsAction with 15 is rebuilt
                        // whenever the context instance changes.
                        if (contextChanged || cacheClick == empty) {
                            cacheClick = new SettingsAction(context, 15);
                            composer.updateRememberedValue(cacheClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_trash, cacheLabel, null, null, null,
                                (kotlin.jvm.functions.Function0) cacheClick, composer, 0, 28);
                    } else {
                        // On a skip, the rows from the previous composition stay as they were.
                        composer.skipToGroupEnd();
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String oauthLabel = oc.a_2.X("检查 OAuth 组织授权");
                        Context context = this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        Object oauthClick = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        if (contextChanged || oauthClick == empty) {
                            oauthClick = new SettingsAction(context, 18);
                            composer.updateRememberedValue(oauthClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_shield_lock, oauthLabel, null, null, null,
                                (kotlin.jvm.functions.Function0) oauthClick, composer, 0, 28);
                        String tokenLabel = oc.a_2.X("检查 Token 权限与 SSO");
                        // changedInstance is called again for each row because each call uses its
                        // own slot; reusing contextChanged from above would leave later slots out
                        // of step.
                        boolean contextChanged2 = composer.changedInstance(context);
                        Object tokenClick = composer.rememberedValue();
                        if (contextChanged2 || tokenClick == empty) {
                            tokenClick = new SettingsAction(context, 19);
                            composer.updateRememberedValue(tokenClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_key, tokenLabel, null, null, null,
                                (kotlin.jvm.functions.Function0) tokenClick, composer, 0, 28);
                        String invitesLabel = oc.a_2.X("待处理组织邀请");
                        NavigationController navigator = this.navigator;
                        boolean navigatorChanged = composer.changedInstance(navigator);
                        Object invitesClick = composer.rememberedValue();
                        if (navigatorChanged || invitesClick == empty) {
                            invitesClick = new NavigationAction(navigator, 29);
                            composer.updateRememberedValue(invitesClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_mail, invitesLabel, null, null, null,
                                (kotlin.jvm.functions.Function0) invitesClick, composer, 0, 28);
                        String switchLabel = oc.a_2.X("更换授权");
                        boolean navigatorChanged2 = composer.changedInstance(navigator);
                        Object switchClick = composer.rememberedValue();
                        if (navigatorChanged2 || switchClick == empty) {
                            // This row uses NavigationAction2 with 0 rather than NavigationAction.
                            switchClick = new NavigationAction2(navigator, 0);
                            composer.updateRememberedValue(switchClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_key, switchLabel, null, null, null,
                                (kotlin.jvm.functions.Function0) switchClick, composer, 0, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return zb.z_2.a;
                }
        }
    }

    /**
     * Navigator-first argument order selects the downloads, log and cache rows, variant 0.
     */
    public SettingsSectionComposable(NavigationController navigator, Context context) {
        this.variant = 0;
        this.navigator = navigator;
        this.context = context;
    }
}
