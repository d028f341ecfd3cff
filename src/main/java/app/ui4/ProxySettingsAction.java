/*
 * Provides three composable bodies in one Function2, with kind choosing the body. Kind 0 draws a
 * settings section: a ProxyRow, then two NavigationRows for the API proxy and the login address.
 * Each row's status text is one of two localized strings, picked by uc.m_2.P on Net's current
 * value, and each row receives one stored action. Kinds 1 and 2 pass the two stored functions, in
 * order, to the discard dialog and the review dialog.
 */
package app.ui4;

import app.i18n.Strings;
import app.ui3.IssueUiUtils;
import app.ui3.ProxySettingsKt;
import com.pelbevex.R;
import com.pelbevex.data.Net;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProxySettingsAction implements Function2 {
    public final int kind;
    public final Function0 apiProxyAction;
    public final Function0 loginProxyAction;

    /**
     * The last int becomes kind. For kinds 1 and 2, the first function is the first argument given
     * to the dialog and the second function the second.
     */
    public ProxySettingsAction(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.apiProxyAction = function0;
        this.loginProxyAction = function02;
    }

    /**
     * This form fixes kind at 0, so it always draws the settings section.
     */
    public ProxySettingsAction(Function0 apiProxyAction, Function0 loginProxyAction) {
        this.kind = 0;
        this.apiProxyAction = apiProxyAction;
        this.loginProxyAction = loginProxyAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The Int carries Compose's changed flags. When its low two bits are 0 or 3 the
                // first test is true; with 2, shouldExecute decides from its other inputs, and a
                // false answer leads to skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProxySettingsKt.ProxyRow(composer, 0);
                    // Net.INSTANCE.getApiProxy() is read each time the body composes, and the next
                    // row does the same with getLoginProxy().
                    IssueUiUtils.NavigationRow(R.drawable.oc_globe, Strings.localize("API 反向代理（高级）"), null, uc.m_2.P(Net.INSTANCE.getApiProxy()) ? Strings.localize("官方") : Strings.localize("已启用"), null, this.apiProxyAction, composer, 0, 20);
                    IssueUiUtils.NavigationRow(R.drawable.oc_globe, Strings.localize("登录地址"), null, uc.m_2.P(Net.INSTANCE.getLoginProxy()) ? Strings.localize("官方") : Strings.localize("已启用"), null, this.loginProxyAction, composer, 0, 20);
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the Composer's group
                    // structure consistent.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ReviewScreensKt.showDiscardDialog(this.apiProxyAction, this.loginProxyAction, composer2, g2.s_2.M(7));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ReviewDialogs.showReviewDialog(this.apiProxyAction, this.loginProxyAction, composer3, g2.s_2.M(7));
                return Unit.INSTANCE;
        }
    }
}
