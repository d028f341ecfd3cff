/*
 * Click handler over a device authorization. Mode 0 copies the user code and then opens the
 * verification URI in a browser; any other mode only copies the code.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.DeviceAuthorization;

import app.ui3.IssueUiUtils;

public final class CopyUserCodeAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final Context context;
    public final DeviceAuthorization authorization;

    public CopyUserCodeAction(Context context, DeviceAuthorization deviceAuthorization, int i) {
        this.classId = i;
        this.context = context;
        this.authorization = deviceAuthorization;
    }

    @Override
    public final Object invoke() {
        final int i = this.classId;
        final Context context = this.context;
        final DeviceAuthorization authorization = this.authorization;
        // Mode 0 copies before opening, so the code is already on the clipboard when the browser
        // opens.
        switch (i) {
            case 0:
                IssueUiUtils.copyText(context, authorization.getUserCode());
                IssueUiUtils.openInBrowser(context, authorization.getVerificationUri());
                break;
            default:
                IssueUiUtils.copyText(context, authorization.getUserCode());
                break;
        }
        return zb.z_2.a;
    }
}
