/*
 * Navigation handler that pushes one screen for the repository given by owner and name, with extra
 * as the screen's last argument. Kinds 0 and 1 open Files with an empty third argument, kind 2
 * opens Commits, and kind 3 and any other kind open FileFinder.
 */
package app.ui4;

import app.nav.Commits;
import app.nav.Files;
import app.nav.NavigationController;
import app.nav.FileFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IssueSubmitAction implements Function0 {
    public final int kind;
    public final NavigationController navigator;
    public final String owner;
    public final String name;
    public final String extra;

    public IssueSubmitAction(NavigationController navigator, String owner, String name, String extra, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.owner = owner;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                navigator.pushScreen(new Files(owner, name, "", extra));
                break;
            case 1:
                navigator.pushScreen(new Files(owner, name, "", extra));
                break;
            case 2:
                // Only owner, name and extra are filled in for Commits. The other slots are null,
                // and 104 is passed unchanged as the final argument.
                navigator.pushScreen(new Commits(owner, name, null, null, extra, null, null, 104));
                break;
            case 3:
                navigator.pushScreen(new FileFinder(owner, name, extra));
                break;
            default:
                navigator.pushScreen(new FileFinder(owner, name, extra));
                break;
        }
        return Unit.INSTANCE;
    }
}
