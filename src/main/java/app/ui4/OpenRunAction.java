/*
 * Handler for a workflow run: action 0 opens the run's html URL in the browser, and any other
 * action copies its head SHA.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;
import com.pelbevex.data.Run;

public final class OpenRunAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final Context context;
    public final Run run;

    public OpenRunAction(Context context2, Run run2, int i2) {
        this.action = i2;
        this.context = context2;
        this.run = run2;
    }

    @Override
    public final Object invoke() {
        int i2 = this.action;
        kotlin.Unit unit = zb.z_2.a;
        // Every non-zero code, not just 1, takes the copy branch.
        if (i2 != 0) {
            IssueUiUtils.copyText(this.context, this.run.getHeadSha());
            return unit;
        }
        IssueUiUtils.openInBrowser(this.context, this.run.getHtmlUrl());
        return unit;
    }
}
