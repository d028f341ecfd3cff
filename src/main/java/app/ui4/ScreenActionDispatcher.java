/*
 * A composable lambda that renders one of four repository-file screens chosen by kind: blame (0),
 * compare version (1), upload (2), or icon (any other kind). Each receives the same owner, repo,
 * path and value. The second invoke argument is not read, and the constructor's fifth int is not
 * stored.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenActionDispatcher implements Function2 {
    public final int kind;
    public final String owner;
    public final String repo;
    public final String path;
    public final String value;

    public ScreenActionDispatcher(String owner, String repo, String path, String value, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.repo = repo;
        this.path = path;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        switch (kind) {
            case 0:
                // Every branch passes g2.s_2.M(1) as its flags, so each call gets the same value
                // whatever changed earlier.
                SearchScreens.showBlame(owner, repo, path, value, composer, g2.s_2.M(1));
                break;
            case 1:
                DiscussionComponents.showCompareVersion(owner, repo, path, value, composer, g2.s_2.M(1));
                break;
            case 2:
                UploadScreenKt.UploadScreen(owner, repo, path, value, composer, g2.s_2.M(1));
                break;
            default:
                IconScreens.showIcon(owner, repo, path, value, composer, g2.s_2.M(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
