package app.ui4;

import com.pelbevex.data.Branch;
import com.pelbevex.data.Repo;

import app.nav.NavigationController;
import app.nav.Compare;
import app.nav.NewPull;

/**
 * Navigation click handler. The constructor overload, chosen by whether Branch or Repo comes
 * fourth, fixes the target screen.
 */
public final class CreateBranchAction implements kotlin.jvm.functions.Function0 {
    // 0 opens the new-branch screen, anything else the new-pull screen
    public final int kind;
    public final NavigationController navigator;
    public final String owner;
    public final String repoName;
    public final Branch branch;
    public final Repo repo;

    /**
     * Branch before Repo selects kind 1, which opens the new-pull screen.
     */
    public CreateBranchAction(final NavigationController navigator, final String owner, final String repoName, final Branch branch, final Repo repo) {
        super();
        this.kind = 1;
        this.navigator = navigator;
        this.owner = owner;
        this.repoName = repoName;
        this.branch = branch;
        this.repo = repo;
    }

    /**
     * Repo before Branch selects kind 0, which opens the comparison of the branch with the default branch.
     */
    public CreateBranchAction(final NavigationController navigator, final String owner, final String repoName, final Repo repo, final Branch branch) {
        super();
        this.kind = 0;
        this.navigator = navigator;
        this.owner = owner;
        this.repoName = repoName;
        this.repo = repo;
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The app has no new-branch screen: the branch is compared with the repository's default branch.
                this.navigator.pushScreen(new Compare(this.owner, this.repoName, this.repo.getDefaultBranch(), this.branch.getName()));
                break;
            }
            default: {
                final String name = this.branch.getName();
                final String defaultBranch = this.repo.getDefaultBranch();
                final String name2 = this.branch.getName();
                // The captured branch's name is passed in two argument positions, with the default
                // branch between them and an empty string last.
                this.navigator.pushScreen(new NewPull(this.owner, this.repoName, name, defaultBranch, name2, ""));
                break;
            }
        }
        return zb.z_2.a;
    }
}
