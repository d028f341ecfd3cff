/*
 * Click action that builds a GitHub Actions job page address from the stored owner, repo and job
 * id, then opens it through IssueUiUtils.openInBrowser with the stored context.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenJobUrlAction implements Function0 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ long $jobId;
    public final /* synthetic */ String $owner;
    public final /* synthetic */ String $repo;

    public OpenJobUrlAction(Context context, String str, String str2, long j) {
        this.$context = context;
        this.$owner = str;
        this.$repo = str2;
        this.$jobId = j;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Parts are appended in order: owner, repo, run segment, then job id. For example, a job
        // id of 7 makes the address end in /job/7.
        StringBuilder sb = new StringBuilder("https://github.com/");
        sb.append(this.$owner);
        sb.append("/");
        sb.append(this.$repo);
        sb.append("/actions/runs/");
        sb.append(0L);
        sb.append("/job/");
        sb.append(this.$jobId);
        IssueUiUtils.openInBrowser(this.$context, sb.toString());
        return Unit.INSTANCE;
    }
}
