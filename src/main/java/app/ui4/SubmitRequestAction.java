/*
 * A navigation callback that, by kind, pushes a file-related screen for owner, repo and path:
 * Commits (0 and 5), EditFile (1, 3, 4), UploadFilesScreen (2) or Blame (6). Any other kind calls
 * navigateToFile instead of pushing a screen. text is passed on in every case, but its position
 * and treatment vary by kind.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.nav.Blame;
import app.nav.Commits;
import app.nav.EditFile;
import app.nav.NavigationController;
import app.nav.UploadFilesScreen;

public final class SubmitRequestAction implements Function0 {
    public final int kind;
    public final NavigationController client;
    public final String owner;
    public final String repo;
    public final String path;
    public final String text;

    public SubmitRequestAction(NavigationController client, String owner, String repo, String path, String text, int kind) {
        this.kind = kind;
        this.client = client;
        this.owner = owner;
        this.repo = repo;
        this.path = path;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavigationController navigationController = this.client;
                String str = this.owner;
                String str2 = this.repo;
                String str3 = this.path;
                String str4 = this.text;

                // An empty text becomes null here, so "" is passed as null while "main" passes
                // unchanged; kind 5 passes text as-is even when empty. The trailing 112 is
                // forwarded unchanged along with the three nulls.
                navigationController.pushScreen(new Commits(str, str2, str3, str4.length() == 0 ? null : str4, null, null, null, 112));
                break;
            case 1:
                // Kind 1 uses the five-argument EditFile, with null fourth and text fifth. Kinds 3
                // and 4 use the four-argument form, with text fourth.
                this.client.pushScreen(new EditFile(this.owner, this.repo, this.path, null, this.text));
                break;
            case 2:
                this.client.pushScreen(new UploadFilesScreen(this.owner, this.repo, this.path, this.text));
                break;
            case 3:
                this.client.pushScreen(new EditFile(this.owner, this.repo, this.path, this.text));
                break;
            case 4:
                this.client.pushScreen(new EditFile(this.owner, this.repo, this.path, this.text));
                break;
            case 5:
                this.client.pushScreen(new Commits(this.owner, this.repo, this.path, this.text, null, null, null, 112));
                break;
            case 6:
                this.client.pushScreen(new Blame(this.owner, this.repo, this.path, this.text));
                break;
            default:
                // Any kind above 6 delegates to navigateToFile with the same four values.
                this.client.navigateToFile(this.owner, this.repo, this.path, this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
