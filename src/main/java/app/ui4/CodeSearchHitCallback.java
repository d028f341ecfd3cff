/*
 * A no-argument callback that opens the screen for one code search result. It first asks the link
 * router to resolve the hit's web URL into an app screen. If that yields null, it builds a file
 * view from the hit's repository owner login, repository name, file path and the repository's
 * default branch. The resulting screen is handed to the navigator through navigateTo.
 */
package app.ui4;

import com.pelbevex.data.CodeSearchHit;

import java.util.Set;

public final class CodeSearchHitCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final CodeSearchHit hit;
    public final app.nav.NavigationController navigator;

    public CodeSearchHitCallback(CodeSearchHit hit, app.nav.NavigationController navigator, int selector) {
        this.title     = selector;
        this.hit       = hit;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Common return type for all branches is zb.z_2 (Unit)
        kotlin.Unit unitInstance = zb.z_2.a;
        // Case 0 and every other selector run the same steps, so the selector value does not
        // change the outcome.
        switch (this.title) {
            case 0:
                CodeSearchHit hit = this.hit;
                app.nav.NavigationController navigator = this.navigator;
                Set urlSet = app.nav.LinkRouter.knownPaths;
                String url = hit.getHtmlUrl();
                app.nav.Screen parsedScreen = app.nav.LinkRouter.resolve(url);

                // A null result means the router found no screen for this URL. The file view then
                // opens the hit's path on the repository's default branch, with its last argument
                // left null.
                if (parsedScreen == null) {
                    parsedScreen = new app.nav.FileView(
                            hit.getRepository().getOwner().getLogin(),
                            hit.getRepository().getName(),
                            hit.getPath(),
                            hit.getRepository().getDefaultBranch(),
                            null
                    );
                }
                navigator.navigateTo(parsedScreen);
                return unitInstance;

            default:
                CodeSearchHit hit2 = this.hit;
                app.nav.NavigationController navigator2 = this.navigator;
                Set urlSet2 = app.nav.LinkRouter.knownPaths;
                String url2 = hit2.getHtmlUrl();
                app.nav.Screen parsedScreen2 = app.nav.LinkRouter.resolve(url2);

                if (parsedScreen2 == null) {
                    parsedScreen2 = new app.nav.FileView(
                            hit2.getRepository().getOwner().getLogin(),
                            hit2.getRepository().getName(),
                            hit2.getPath(),
                            hit2.getRepository().getDefaultBranch(),
                            null
                    );
                }
                navigator2.navigateTo(parsedScreen2);
                return unitInstance;
        }
    }
}
