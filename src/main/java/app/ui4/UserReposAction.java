/*
 * Click handlers on a user profile: variant 0 shows repositories and the other variant shows
 * gists. For the current user, the repositories handler switches to the repos tab and clears the
 * back stack. For another user, it pushes a Repos screen for that login. The gists handler always
 * pushes a Gists screen, with a null login for the current user. Constructor argument order picks
 * the variant.
 */
package app.ui4;

import app.nav.Gists;
import app.nav.NavigationController;
import app.nav.RepoKind;
import app.nav.Repos;
import app.nav.Tab;

public final class UserReposAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final NavigationController navigator;
    public final boolean isCurrentUser;
    public final String login;

    /**
     * The navigator-first argument order selects the gists handler, variant 1.
     */
    public UserReposAction(NavigationController navigator, boolean isCurrentUser, String login) {
        this.variant = 1;
        this.navigator = navigator;
        this.isCurrentUser = isCurrentUser;
        this.login = login;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    if (this.isCurrentUser) {
                        this.navigator.selectTab(Tab.Repos);
                        this.navigator.clearBackStack();
                    } else {
                        // An empty string is passed as the third Repos argument alongside the
                        // user's login.
                        this.navigator.pushScreen(new Repos(RepoKind.User, this.login, ""));
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    // The current user gets null here instead of the login, while any other user's
                    // login is passed through as is.
                    Gists gists = new Gists(this.isCurrentUser ? null : this.login);
                    this.navigator.pushScreen(gists);
                    return zb.z_2.a;
                }
        }
    }

    /**
     * The flag-first argument order selects the repositories handler, variant 0.
     */
    public UserReposAction(boolean isCurrentUser, NavigationController navigator, String login) {
        this.variant = 0;
        this.isCurrentUser = isCurrentUser;
        this.navigator = navigator;
        this.login = login;
    }
}
