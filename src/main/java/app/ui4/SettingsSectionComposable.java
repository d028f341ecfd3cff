package app.ui4;

import android.content.Context;

import com.pelbevex.R;
import com.pelbevex.data.AppLog;
import com.pelbevex.data.Downloads;

import app.background.NavigationAction;
import app.nav.NavigationController;
import app.ui3.IssueUiUtils;
import app.ui3.SettingsAction;

/**
 * Draws one group of settings navigation rows.
 */
public final class SettingsSectionComposable implements mc.e_2 {
    // 0 renders the downloads/log/cache rows, anything else the authorization rows.
    public final int variant;
    public final Context context;
    public final NavigationController navigator;

    /**
     * This argument order always builds the authorization rows.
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
                    g2.i0_2 composer = (g2.i0_2) p1;
                    int changed = (Integer) p2;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        String downloadsLabel = oc.a_2.X("下载记录");
                        int activeCount = Downloads.INSTANCE.getActiveCount();
                        Integer count = activeCount;
                        // The badge appears only while downloads are active; zero shows none.
                        Integer badge = activeCount <= 0 ? null : count;
                        // The click handler is remembered across recompositions and rebuilt only
                        // when empty or when its captured object changed.
                        Object downloadsClick = composer.O();
                        g2.f_2 empty = g2.m_2.a;
                        if (downloadsClick == empty) {
                            // Captures nothing, so it is built once and never rebuilt.
                            downloadsClick = new ForkDialogDefaults(1);
                            composer.m0(downloadsClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_download, downloadsLabel, null, null, badge,
                                (mc.a_2) downloadsClick, composer, 196608, 12);
                        String logLabel = oc.a_2.X("日志与诊断");
                        // The log row shows the current entry count, read on every recomposition.
                        String logCount = AppLog.INSTANCE.getEntries().size() + oc.a_2.X(" 条");
                        NavigationController navigator = this.navigator;
                        boolean navigatorChanged = composer.h(navigator);
                        Object logClick = composer.O();
                        if (navigatorChanged || logClick == empty) {
                            logClick = new NavigationAction(navigator, 23);
                            composer.m0(logClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_log, logLabel, null, logCount, null,
                                (mc.a_2) logClick, composer, 0, 20);
                        String cacheLabel = oc.a_2.X("清除缓存");
                        Context context = this.context;
                        boolean contextChanged = composer.h(context);
                        Object cacheClick = composer.O();
                        if (contextChanged || cacheClick == empty) {
                            cacheClick = new SettingsAction(context, 15);
                            composer.m0(cacheClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_trash, cacheLabel, null, null, null,
                                (mc.a_2) cacheClick, composer, 0, 28);
                    } else {
                        composer.U();
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    g2.i0_2 composer = (g2.i0_2) p1;
                    int changed = (Integer) p2;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        String oauthLabel = oc.a_2.X("检查 OAuth 组织授权");
                        Context context = this.context;
                        boolean contextChanged = composer.h(context);
                        Object oauthClick = composer.O();
                        g2.f_2 empty = g2.m_2.a;
                        if (contextChanged || oauthClick == empty) {
                            // The int passed to SettingsAction selects which check the row runs.
                            oauthClick = new SettingsAction(context, 18);
                            composer.m0(oauthClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_shield_lock, oauthLabel, null, null, null,
                                (mc.a_2) oauthClick, composer, 0, 28);
                        String tokenLabel = oc.a_2.X("检查 Token 权限与 SSO");
                        // Each row checks its captured object again, because every remembered slot
                        // tracks its own key.
                        boolean contextChanged2 = composer.h(context);
                        Object tokenClick = composer.O();
                        if (contextChanged2 || tokenClick == empty) {
                            tokenClick = new SettingsAction(context, 19);
                            composer.m0(tokenClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_key, tokenLabel, null, null, null,
                                (mc.a_2) tokenClick, composer, 0, 28);
                        String invitesLabel = oc.a_2.X("待处理组织邀请");
                        NavigationController navigator = this.navigator;
                        boolean navigatorChanged = composer.h(navigator);
                        Object invitesClick = composer.O();
                        if (navigatorChanged || invitesClick == empty) {
                            invitesClick = new NavigationAction(navigator, 29);
                            composer.m0(invitesClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_mail, invitesLabel, null, null, null,
                                (mc.a_2) invitesClick, composer, 0, 28);
                        String switchLabel = oc.a_2.X("更换授权");
                        boolean navigatorChanged2 = composer.h(navigator);
                        Object switchClick = composer.O();
                        if (navigatorChanged2 || switchClick == empty) {
                            switchClick = new NavigationAction2(navigator, 0);
                            composer.m0(switchClick);
                        }
                        IssueUiUtils.navigationRow(R.drawable.oc_key, switchLabel, null, null, null,
                                (mc.a_2) switchClick, composer, 0, 28);
                    } else {
                        composer.U();
                    }
                    return zb.z_2.a;
                }
        }
    }

    /**
     * This argument order always builds the downloads, log and cache rows.
     */
    public SettingsSectionComposable(NavigationController navigator, Context context) {
        this.variant = 0;
        this.navigator = navigator;
        this.context = context;
    }
}
