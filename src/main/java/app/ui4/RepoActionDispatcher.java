/*
 * Maps a numeric kind to one repository destination for the owner and repo held here, built when
 * invoked. Most kinds construct a screen object and push it onto the NavigationController, while
 * kinds 3 and 4 call navigateToRepo instead. Several kinds lead to the same place, so callers may
 * use either one.
 */
package app.ui4;

import com.pelbevex.data.ProjectOwnerKind;

import app.nav.Branches;
import app.nav.Collaborators;
import app.nav.Contributors;
import app.nav.Discussions;
import app.nav.EditRelease;
import app.nav.Insights;
import app.nav.UserKind;
import app.nav.NavigationController;
import app.nav.NewIssue;
import app.nav.Projects;
import app.nav.ReleasesScreen;
import app.nav.Repo;
import app.nav.Issues;
import app.nav.Actions;
import app.nav.RepoSettings;
import app.nav.CodeSearchScreen;
import app.nav.Search;
import app.nav.Users;

public final class RepoActionDispatcher implements kotlin.jvm.functions.Function0 {
    // Selects which repository screen or action this instance opens.
    public final int kind;
    public final NavigationController navigator;
    public final String owner;
    public final String repo;

    @Override
    public final Object invoke() {
        // Each case returns as soon as it has navigated, so each invoke makes exactly one push or
        // one navigateToRepo call.
        switch (this.kind) {
            // Kinds 0 and 18 both push Contributors. Kind 7 differs: it opens the Users list with
            // UserKind.Contributors.
            case 0: {
                Contributors contributors = new Contributors(this.owner, this.repo);
                this.navigator.pushScreen(contributors);
                return zb.z_2.a;
            }
            // Kind 1 pushes a Repo screen directly, while kinds 3 and 4 leave the move to
            // navigateToRepo.
            case 1: {
                Repo repo2 = new Repo(this.owner, this.repo);
                this.navigator.pushScreen(repo2);
                return zb.z_2.a;
            }
            case 2: {
                NewIssue newIssue = new NewIssue(this.owner, this.repo);
                this.navigator.pushScreen(newIssue);
                return zb.z_2.a;
            }
            // Kinds 3 and 4 make the same navigateToRepo call.
            case 3: {
                this.navigator.navigateToRepo(this.owner, this.repo);
                return zb.z_2.a;
            }
            case 4: {
                this.navigator.navigateToRepo(this.owner, this.repo);
                return zb.z_2.a;
            }
            // Kinds 5 and 6 are identical: each pushes an EditRelease with null as its third
            // argument.
            case 5: {
                EditRelease editRelease = new EditRelease(this.owner, this.repo, null);
                this.navigator.pushScreen(editRelease);
                return zb.z_2.a;
            }
            case 6: {
                EditRelease editRelease = new EditRelease(this.owner, this.repo, null);
                this.navigator.pushScreen(editRelease);
                return zb.z_2.a;
            }
            case 7: {
                Users users = new Users(UserKind.Contributors, this.owner, this.repo);
                this.navigator.pushScreen(users);
                return zb.z_2.a;
            }
            // The query text starts with repo:owner/repo and ends in a space, so owner a and repo
            // b open the search on "repo:a/b " ready for more terms. The 4 is passed through as
            // given.
            case 8: {
                Search search = new Search(4, "repo:" + this.owner + "/" + this.repo + " ");
                this.navigator.pushScreen(search);
                return zb.z_2.a;
            }
            case 9: {
                CodeSearchScreen repoSubpage = new CodeSearchScreen(this.owner, this.repo);
                this.navigator.pushScreen(repoSubpage);
                return zb.z_2.a;
            }
            case 10: {
                RepoSettings repoSettings = new RepoSettings(this.owner, this.repo);
                this.navigator.pushScreen(repoSettings);
                return zb.z_2.a;
            }
            case 11: {
                Branches branches = new Branches(this.owner, this.repo);
                this.navigator.pushScreen(branches);
                return zb.z_2.a;
            }
            // Kinds 12 and 13 build the same Issues screen and differ only in the boolean, which
            // is false here and true in kind 13.
            case 12: {
                Issues repoItemList = new Issues(this.owner, this.repo, false, null);
                this.navigator.pushScreen(repoItemList);
                return zb.z_2.a;
            }
            case 13: {
                Issues repoItemList = new Issues(this.owner, this.repo, true, null);
                this.navigator.pushScreen(repoItemList);
                return zb.z_2.a;
            }
            case 14: {
                Actions repoSection = new Actions(this.owner, this.repo);
                this.navigator.pushScreen(repoSection);
                return zb.z_2.a;
            }
            // Projects is opened with ProjectOwnerKind.Repo alongside owner and repo.
            case 15: {
                Projects projects2 = new Projects(ProjectOwnerKind.Repo, this.owner, this.repo);
                this.navigator.pushScreen(projects2);
                return zb.z_2.a;
            }
            case 16: {
                Discussions discussions2 = new Discussions(this.owner, this.repo);
                this.navigator.pushScreen(discussions2);
                return zb.z_2.a;
            }
            case 17: {
                ReleasesScreen releasesScreen = new ReleasesScreen(this.owner, this.repo);
                this.navigator.pushScreen(releasesScreen);
                return zb.z_2.a;
            }
            case 18: {
                Contributors contributors = new Contributors(this.owner, this.repo);
                this.navigator.pushScreen(contributors);
                return zb.z_2.a;
            }
            case 19: {
                Insights insights = new Insights(this.owner, this.repo);
                this.navigator.pushScreen(insights);
                return zb.z_2.a;
            }
            case 20: {
                Collaborators collaborators = new Collaborators(this.owner, this.repo);
                this.navigator.pushScreen(collaborators);
                return zb.z_2.a;
            }
            // Default catches kind 21 and any value outside 0 to 20, including negatives, and
            // opens RepoSettings like kind 10.
            default: {
                RepoSettings repoSettings = new RepoSettings(this.owner, this.repo);
                this.navigator.pushScreen(repoSettings);
                return zb.z_2.a;
            }
        }
    }

    /**
     * Argument order is navigator, owner, repo, kind. Owner and repo are both strings, so swapping
     * them compiles but points every destination at the wrong repository.
     */
    public RepoActionDispatcher(NavigationController navigationController, String string, String string2, int n) {
        this.kind = n;
        this.navigator = navigationController;
        this.owner = string;
        this.repo = string2;
    }
}
