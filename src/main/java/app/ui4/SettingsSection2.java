/*
 * Composes a pair of settings navigation rows chosen by kind. Kind 0 draws a row tinted with
 * updateTint and a row tinted with logTint. Any other kind draws rows tinted with networkTint and
 * securityTint. In both cases the top row runs onFirstClick and the bottom row runs onSecondClick.
 */
package app.ui4;

import app.i18n.Strings;
import app.theme.ThemeColors;
import app.ui3.IssueUiUtils;
import com.pelbevex.data.AppNetwork;
import com.pelbevex.data.Update;

public final class SettingsSection2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ThemeColors settings;
    public final kotlin.jvm.functions.Function0 onFirstClick;
    public final kotlin.jvm.functions.Function0 onSecondClick;

    public SettingsSection2(ThemeColors settings, kotlin.jvm.functions.Function0 onFirstClick, kotlin.jvm.functions.Function0 onSecondClick, int i) {
        this.kind = i;
        this.settings = settings;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Change bits from the caller: changed = 2 makes the first shouldExecute argument
                // false, while 0, 1 or 3 makes it true.
                int changed = (Integer) obj2;
                // Skips the body when the composer reports that nothing changed; composer.skipToGroupEnd() then
                // skips this group instead of drawing it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = Strings.localize("\u68c0\u67e5\u66f4\u65b0");
                    long j = this.settings.updateTint;
                    androidx.compose.ui.graphics.Color color = e3.u_2.box(j);
                    Update update = Update.INSTANCE;
                    String subtitle;
                    // The order of checks matters. While Update reports checking, that label wins
                    // even if an update is already available. The fixed version text shows only
                    // when no check is running and nothing is available.
                    if (update.getChecking()) {
                        subtitle = Strings.localize("\u68c0\u67e5\u4e2d\u2026");
                    } else if (update.getAvailable() == null) {
                        subtitle = "v0.30.0";
                    } else {
                        subtitle = Strings.localize("\u53d1\u73b0\u65b0\u7248\u672c");
                    }
                    // Titles and subtitles come from Strings.localize on the given keys, except
                    // the version text, which is shown as written.
                    IssueUiUtils.NavigationRow(com.pelbevex.R.drawable.oc_sync, title, color, subtitle, null, this.onFirstClick, composer, 0, 16);
                    String title2 = Strings.localize("\u8be6\u7ec6\u65e5\u5fd7");
                    long j2 = this.settings.logTint;
                    IssueUiUtils.NavigationRow(com.pelbevex.R.drawable.oc_log, title2, e3.u_2.box(j2), Strings.localize("\u5bfc\u51fa"), null, this.onSecondClick, composer, 0, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = Strings.localize("\u5e94\u7528\u7f51\u7edc\u4ee3\u7406");
                    long j3 = this.settings.networkTint;
                    // The subtitle is the label of the network config's current mode, read again
                    // on each composition.
                    IssueUiUtils.NavigationRow(com.pelbevex.R.drawable.oc_globe, title, e3.u_2.box(j3), AppNetwork.INSTANCE.getConfig().getMode().getLabel(), null, this.onFirstClick, composer, 0, 16);
                    String title2 = Strings.localize("\u4e24\u6b65\u9a8c\u8bc1\u4e0e\u6570\u5b57\u6279\u51c6");
                    long j4 = this.settings.securityTint;
                    // This row has no subtitle and passes 24 rather than 16 as its final value.
                    IssueUiUtils.NavigationRow(com.pelbevex.R.drawable.oc_shield_lock, title2, e3.u_2.box(j4), null, null, this.onSecondClick, composer, 0, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
        }
    }
}
