/*
 * A no-argument callback that opens a screen for one branch of a repository, choosing the screen
 * by the selector given at construction. The constructor only stores its arguments. invoke reads
 * them, builds a navigation screen object and pushes it on the navigation controller, so each call
 * pushes a new screen.
 */
package app.ui4;

import com.pelbevex.data.Branch;

public final class BranchActionCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final app.nav.NavigationController navigator;
    public final String owner;
    public final String repoName;
    public final Branch branch;

    public BranchActionCallback(app.nav.NavigationController navigator, String owner, String repoName, Branch branch, int selector) {
        this.title      = selector;
        this.navigator  = navigator;
        this.owner      = owner;
        this.repoName   = repoName;
        this.branch     = branch;
    }

    @Override
    public final Object invoke() {
        app.nav.Files fileScreen;
        app.nav.CommitDetail commitScreen;
        // Selectors 0 and 2 both open the file browser with an empty path and the branch name.
        // Selector 1 opens the branch's head commit by its sha, and any other value opens the
        // branch's commit list.
        switch (this.title) {
            case 0:
                fileScreen = new app.nav.Files(this.owner, this.repoName, "", this.branch.getName());
                this.navigator.pushScreen(fileScreen);
                break;
            case 1:
                commitScreen = new app.nav.CommitDetail(this.owner, this.repoName, this.branch.getCommit().getSha());
                this.navigator.pushScreen(commitScreen);
                break;
            case 2:
                fileScreen = new app.nav.Files(this.owner, this.repoName, "", this.branch.getName());
                this.navigator.pushScreen(fileScreen);
                break;
            default:
                app.nav.Commits commitsScreen = new app.nav.Commits(this.owner, this.repoName, this.branch.getName(), null, null, null, null, 120);
                this.navigator.pushScreen(commitsScreen);
                break;
        }
        return zb.z_2.a;
    }
}
