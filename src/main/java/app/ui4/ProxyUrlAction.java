/*
 * Handles the confirm actions for network address settings, reading the entered text from the name
 * state and reporting through the error and testing states and a toast. Variant 0 registers a
 * custom mirror through Net.addCustom. Variants 1 and 2 first run Net's matching error check on
 * the address. Only when that check returns null do they store the address and confirm with a
 * toast. A validation message goes into the error state, and no toast is shown in that case.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.Net;

import app.ui3.IssueUiUtils;

public final class ProxyUrlAction implements kotlin.jvm.functions.Function0 {
    // 0 adds a custom mirror, 1 applies the API proxy, anything else applies the login address.
    public final int variant;
    public final Context context;
    public final androidx.compose.runtime.MutableState name;
    public final androidx.compose.runtime.MutableState error;
    public final androidx.compose.runtime.MutableState testing;

    public ProxyUrlAction(Context context, androidx.compose.runtime.MutableState name, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState testing, int variant) {
        this.variant = variant;
        this.context = context;
        this.name = name;
        this.error = error;
        this.testing = testing;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    boolean added = Net.INSTANCE.addCustom((String) this.name.getValue(), (String) this.error.getValue());
                    String message;
                    if (added) {
                        // testing is cleared only on success, and the toast then reports the
                        // mirror as added and being speed-tested.
                        this.testing.setValue(Boolean.FALSE);
                        message = "已添加，正在测速";
                    } else {
                        message = "地址必须以 https:// 开头";
                    }
                    IssueUiUtils.showToast(this.context, oc.a_2.X(message));
                    return zb.z_2.a;
                }
            case 1:
                {
                    Net net = Net.INSTANCE;
                    androidx.compose.runtime.State input = this.name;
                    // A non-null return is the message shown inline; null means the address
                    // passed.
                    String proxyError = net.apiProxyError((String) input.getValue());
                    if (proxyError != null) {
                        this.error.setValue(proxyError);
                    } else {
                        this.testing.setValue(Boolean.FALSE);
                        // input is read again at each use, so setApi and the toast choice both see
                        // the state's value at this moment.
                        net.setApi((String) input.getValue());
                        // The toast says the official API is restored when uc.m_2.P holds for the
                        // input, and that the API proxy is enabled otherwise.
                        String message = oc.a_2.X(uc.m_2.P((String) input.getValue()) ? "已恢复官方 API"
                                : "已启用 API 代理");
                        IssueUiUtils.showToast(this.context, message);
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    Net net = Net.INSTANCE;
                    androidx.compose.runtime.State input = this.name;
                    // This is the same flow as variant 1 but for the login address:
                    // loginProxyError, then setLogin, with toasts for default login restored
                    // versus custom login enabled.
                    String proxyError = net.loginProxyError((String) input.getValue());
                    if (proxyError != null) {
                        this.error.setValue(proxyError);
                    } else {
                        this.testing.setValue(Boolean.FALSE);
                        net.setLogin((String) input.getValue());
                        String message = oc.a_2.X(uc.m_2.P((String) input.getValue())
                                ? "已恢复默认登录地址"
                                : "已启用自定义登录地址");
                        IssueUiUtils.showToast(this.context, message);
                    }
                    return zb.z_2.a;
                }
        }
    }
}
