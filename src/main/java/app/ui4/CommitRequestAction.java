/*
 * Navigates to one commit's detail screen when invoked. It reads the commit's SHA, builds a
 * CommitDetail from the stored owner, repository name and that SHA, and hands it to the
 * NavigationController. The result does not depend on kind.
 */
package app.ui4;

import app.nav.CommitDetail;
import app.nav.NavigationController;
import com.pelbevex.data.Commit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommitRequestAction implements Function0 {
    public final int kind;
    public final NavigationController commitSink;
    public final String owner;
    public final String repoName;
    public final Commit commit;

    public CommitRequestAction(NavigationController navigationController, String str, String str2, Commit commit, int i) {
        this.kind = i;
        this.commitSink = navigationController;
        this.owner = str;
        this.repoName = str2;
        this.commit = commit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and every other kind run the same steps. For example, owner "x", repository "y"
        // and SHA "abc" navigate to CommitDetail("x", "y", "abc").
        switch (this.kind) {
            case 0:
                NavigationController navigationController = this.commitSink;
                // The SHA is read from the Commit each time the action runs, not when the action
                // is constructed.
                String sha = this.commit.getSha();
                navigationController.navigate(new CommitDetail(this.owner, this.repoName, sha));
                return Unit.INSTANCE;
            default:
                NavigationController navigationController2 = this.commitSink;
                String sha2 = this.commit.getSha();
                navigationController2.navigate(new CommitDetail(this.owner, this.repoName, sha2));
                return Unit.INSTANCE;
        }
    }
}
