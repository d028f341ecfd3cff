/*
 * Two actions share one error state, and both set it to false first. Variant 0 then opens a
 * documentation page in the browser. Any other variant resets the login address to the empty
 * string and confirms with a toast.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.Net;

import app.ui3.IssueUiUtils;

public final class ResetLoginAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Context context;
    public final androidx.compose.runtime.MutableState error;

    public ResetLoginAction(Context context, androidx.compose.runtime.MutableState error, int variant) {
        this.variant = variant;
        this.context = context;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.error.setValue(Boolean.FALSE);
                IssueUiUtils.openInBrowser(this.context,
                        "https://docs.github.com/en/copilot/how-tos/use-copilot-agents/cloud-agent/start-copilot-sessions");
                break;
            default:
                {
                    this.error.setValue(Boolean.FALSE);
                    // The empty string is what this reset stores, and the toast that follows
                    // reports the default login address as restored.
                    Net.INSTANCE.setLogin("");
                    String message = oc.a_2.X("已恢复默认登录地址");
                    IssueUiUtils.showToast(this.context, message);
                    break;
                }
        }
        return zb.z_2.a;
    }
}
