/*
 * Renders one of two groups of settings navigation rows as a Compose content lambda, the group
 * chosen by mode. Each row builds its summary from current values read from INSTANCE objects and
 * takes its tint from colors. Its click handler is a NavigateAction that wraps onNavigate with a
 * per-row code. Handlers are cached in the composer's remembered slots and rebuilt only when
 * onNavigate changes, so the order of the rows must stay the same from one composition to the
 * next.
 */
package app.ui4;

import com.pelbevex.R;
import com.pelbevex.data.AppLock;
import com.pelbevex.data.AppLog;
import com.pelbevex.data.Net;
import com.pelbevex.data.Session;
import com.pelbevex.data.Update;
import app.ui3.IssueUiUtils;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import app.i18n.Language;
import app.i18n.Translations;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.i18n.Strings;
import app.theme.ThemeColors;
import ui.NavigateAction;
import kotlin.Unit;

import java.util.List;

public final class SettingsSection implements Function2 {
    public final int mode;
    public final ThemeColors colors;
    public final Function1 onNavigate;

    public SettingsSection(ThemeColors themeColors, Function1 function1, int i) {
        this.mode = i;
        this.colors = themeColors;
        this.onNavigate = function1;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        String languageLabel;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        Object emptySlot = g2.m_2.a;
        Function1 function1 = this.onNavigate;
        ThemeColors themeColors = this.colors;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (intValue & 3) != 2 is passed as the parameters-changed flag; when shouldExecute
                // returns false the else branch calls skipToGroupEnd and no rows are emitted.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String appearanceTitle = Strings.translate("\u5916\u89c2\u4e0e\u8bed\u8a00");
                    long appearanceTint = themeColors.accent;
                    Color appearanceColor = e3.u_2.box(appearanceTint);
                    List<String> themeOptions = a.a_2.O(new String[]{Strings.translate("\u8ddf\u968f\u7cfb\u7edf"), Strings.translate("\u6d45\u8272"), Strings.translate("\u6df1\u8272")});
                    // The session theme mode goes through ac.n_2.t with the arguments 0 and 2. The
                    // result indexes the three-entry themeOptions list below, so any value outside
                    // 0 to 2 would throw there.
                    int themeIndex = ac.n_2.t(Session.INSTANCE.getThemeMode(), 0, 2);
                    Translations translations = Translations.instance;
                    // The language label comes from the ordinal of the current Language: ordinals
                    // 0 and 2 get translated labels, 1 gets the literal English, and any other
                    // ordinal throws.
                    int ordinal = ((Language) Translations.languageFlow.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new androidx.datastore.preferences.protobuf.e1_2(0);
                            }
                            languageLabel = Strings.translate("\u8ddf\u968f\u7cfb\u7edf");
                        } else {
                            languageLabel = "English";
                        }
                    } else {
                        languageLabel = Strings.translate("\u7b80\u4f53\u4e2d\u6587");
                    }
                    // The summary joins the theme label and the language label with a spaced
                    // middle dot, for example the second theme label followed by " · English".
                    String appearanceSummary = themeOptions.get(themeIndex) + " \u00b7 " + languageLabel;
                    // A new handler is built when function1 changed or the slot still holds the
                    // emptySlot value, then stored so that later compositions reuse it. Each row
                    // repeats this pattern, with codes 8 to 11 in this group and 5 to 7 in the
                    // other.
                    boolean changed = composer.changed(function1);
                    Object onAppearance = composer.rememberedValue();
                    if (changed || onAppearance == emptySlot) {
                        onAppearance = new NavigateAction(8, function1);
                        composer.updateRememberedValue(onAppearance);
                    }
                    IssueUiUtils.NavigationRow(R.drawable.oc_sun, appearanceTitle, appearanceColor, appearanceSummary, null, (Function0) onAppearance, composer, 0, 16);
                    long lockTint = themeColors.lockTint;
                    Color lockColor = e3.u_2.box(lockTint);
                    boolean lockEnabled = AppLock.INSTANCE.getEnabled();
                    // securitySummary stays null while the app lock is off, and that null is
                    // passed to NavigationRow as the summary.
                    String securitySummary = lockEnabled ? Strings.translate("\u5e94\u7528\u9501\u5df2\u5f00\u542f") : null;
                    boolean changed2 = composer.changed(function1);
                    Object onSecurity = composer.rememberedValue();
                    if (changed2 || onSecurity == emptySlot) {
                        onSecurity = new NavigateAction(9, function1);
                        composer.updateRememberedValue(onSecurity);
                    }
                    Function0 function0 = (Function0) onSecurity;
                    String securityTitle = Strings.translate("\u5b89\u5168\u4e0e\u9690\u79c1");
                    IssueUiUtils.NavigationRow(R.drawable.oc_lock, securityTitle, lockColor, securitySummary, null, function0, composer, 0, 16);
                    long shieldTint = themeColors.shieldTint;
                    Color shieldColor = e3.u_2.box(shieldTint);
                    // The count is passed only when at least one account exists. For example, 3
                    // accounts pass 3, while zero accounts pass null.
                    int size = Session.INSTANCE.totpAccounts().size();
                    Integer valueOf = Integer.valueOf(size);
                    Integer num = size > 0 ? valueOf : null;
                    boolean changed3 = composer.changed(function1);
                    Object onTwoFactor = composer.rememberedValue();
                    if (changed3 || onTwoFactor == emptySlot) {
                        onTwoFactor = new NavigateAction(10, function1);
                        composer.updateRememberedValue(onTwoFactor);
                    }
                    Function0 function02 = (Function0) onTwoFactor;
                    String twoFactorTitle = Strings.translate("\u4e24\u6b65\u9a8c\u8bc1\u4e0e\u6570\u5b57\u6279\u51c6");
                    IssueUiUtils.NavigationRow(R.drawable.oc_shield_lock, twoFactorTitle, shieldColor, null, num, function02, composer, 0, 8);
                    long globeTint = themeColors.globeTint;
                    Color globeColor = e3.u_2.box(globeTint);
                    // The network summary is the entry of updateModeOptions found at Net's mode
                    // after ac.n_2.t with 0 and 2, so that list needs an entry at whatever index
                    // comes out.
                    String networkSummary = (String) SettingsSections.updateModeOptions().get(ac.n_2.t(Net.INSTANCE.getMode(), 0, 2));
                    boolean changed4 = composer.changed(function1);
                    Object onNetwork = composer.rememberedValue();
                    if (changed4 || onNetwork == emptySlot) {
                        onNetwork = new NavigateAction(11, function1);
                        composer.updateRememberedValue(onNetwork);
                    }
                    IssueUiUtils.NavigationRow(R.drawable.oc_globe, Strings.translate("\u7f51\u7edc\u4e0e\u52a0\u901f"), globeColor, networkSummary, null, (Function0) onNetwork, composer, 0, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // fallback is always false here, so the ternary equals (intValue2 & 3) != 2, the
                // same skip check as in mode 0.
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : fallback, intValue2 & 1)) {
                    String tokenTitle = Strings.translate("Token \u4e0e API \u914d\u989d");
                    long keyTint = themeColors.keyTint;
                    Color keyColor = e3.u_2.box(keyTint);
                    boolean changed5 = composer2.changed(function1);
                    Object onToken = composer2.rememberedValue();
                    if (changed5 || onToken == emptySlot) {
                        onToken = new NavigateAction(5, function1);
                        composer2.updateRememberedValue(onToken);
                    }
                    Function0 function03 = (Function0) onToken;
                    // storageTitle is read before the first row is emitted but is used only for
                    // the second row; the first row uses tokenTitle.
                    String storageTitle = Strings.translate("\u5b58\u50a8\u4e0e\u8bca\u65ad");
                    IssueUiUtils.NavigationRow(R.drawable.oc_key, tokenTitle, keyColor, null, null, function03, composer2, 0, 24);
                    long logTint = themeColors.logTint;
                    Color logColor = e3.u_2.box(logTint);
                    // The storage summary is the log entry count followed by a translated suffix,
                    // for example 12 entries give "12" followed by that suffix.
                    String storageSummary = AppLog.INSTANCE.getEntries().size() + Strings.translate(" \u6761\u65e5\u5fd7");
                    boolean changed6 = composer2.changed(function1);
                    Object onStorage = composer2.rememberedValue();
                    if (changed6 || onStorage == emptySlot) {
                        onStorage = new NavigateAction(6, function1);
                        composer2.updateRememberedValue(onStorage);
                    }
                    IssueUiUtils.NavigationRow(R.drawable.oc_log, storageTitle, logColor, storageSummary, null, (Function0) onStorage, composer2, 0, 16);
                    long aboutTint = themeColors.accent;
                    Color aboutColor = e3.u_2.box(aboutTint);
                    Update update = Update.INSTANCE;
                    // The about summary is a translated notice when an update is available and a
                    // fixed version string otherwise.
                    String aboutSummary = update.getAvailable() != null ? Strings.translate("\u6709\u65b0\u7248") : "v0.30.0";
                    boolean changed7 = composer2.changed(function1);
                    Object onAbout = composer2.rememberedValue();
                    if (changed7 || onAbout == emptySlot) {
                        onAbout = new NavigateAction(7, function1);
                        composer2.updateRememberedValue(onAbout);
                    }
                    IssueUiUtils.NavigationRow(R.drawable.oc_info, Strings.translate("\u5173\u4e8e\u4e0e\u66f4\u65b0"), aboutColor, aboutSummary, null, (Function0) onAbout, composer2, 0, 16);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
