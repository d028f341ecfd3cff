/*
 * Acts on the URL of a project detail when invoked: variant 0 copies it with
 * IssueUiUtils.copyText, and any other variant opens it with IssueUiUtils.openInBrowser. The URL
 * is read from detail at invoke time, not when the action is built.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;

import com.pelbevex.data.ProjectDetail;

public final class ProjectUrlAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final ProjectDetail detail;
    public final int variant;

    public ProjectUrlAction(Context context, ProjectDetail detail, int variant) {
        this.variant = variant;
        this.context = context;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                String url = this.detail.getUrl();
                IssueUiUtils.copyText(context, url);
                break;
            default:
                Context context2 = this.context;
                String url2 = this.detail.getUrl();
                IssueUiUtils.openInBrowser(context2, url2);
                break;
        }
        return zb.z_2.a;
    }
}
