/*
 * A click callback for a workflow run that pushes one screen on the NavigationController, using
 * the captured owner and repository name. Kind 0 opens RunDetail for the run id; any other kind
 * opens CommitDetail for the run's head SHA.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.nav.CommitDetail;
import app.nav.NavigationController;
import app.nav.RunDetail;
import com.pelbevex.data.Run;

public final class RunReportAction implements Function0 {
    public final int kind;
    public final NavigationController client;
    public final String owner;
    public final String repoName;
    public final Run run;

    public RunReportAction(NavigationController navigationController, String str, String str2, Run run, int i) {
        this.client = navigationController;
        this.owner = str;
        this.repoName = str2;
        this.run = run;
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the run id is read in this branch; the head SHA is read only in the other
                // one.
                long id = this.run.getId();
                String str = this.owner;
                String str2 = this.repoName;
                this.client.pushScreen(new RunDetail(str, str2, id));
                break;
            default:
                String headSha = this.run.getHeadSha();
                String str3 = this.owner;
                String str4 = this.repoName;
                this.client.pushScreen(new CommitDetail(str3, str4, headSha));
                break;
        }
        return Unit.INSTANCE;
    }
}
