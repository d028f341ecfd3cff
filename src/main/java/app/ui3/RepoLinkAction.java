/*
 * Runs one repository action for an owner and repo pair, chosen by variant when invoked. The
 * three-argument constructor fixes variant 4, which toggles the pair in the HomePrefs favorites
 * and shows a localized toast. The four-argument constructor takes the mode directly.
 */
package app.ui3;

import android.content.Context;

import app.i18n.Strings;

import com.pelbevex.data.HomePrefs;

public final class RepoLinkAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final String owner;
    public final String repo;
    public final Context context;

    public RepoLinkAction(Context context, String owner, String repo) {
        this.variant = 4;
        this.context = context;
        this.owner = owner;
        this.repo = repo;
    }

    public RepoLinkAction(Context context, String owner, String repo, int mode) {
        this.variant = mode;
        this.context = context;
        this.owner = owner;
        this.repo = repo;
    }

    @Override
    public final Object invoke() {
        String helpTip;
        String str;
        // Modes 1, 2, 3 and any unlisted value build the GitHub address by plain concatenation of
        // owner and repo with no encoding, so a slash inside either value adds a path segment.
        // Mode 1 appends the actions path and opens it, 2 shares the address, 3 copies it, and
        // other values open the repository page.
        switch (this.variant) {
            case 0:
                // Mode 0 passes owner and repo as the second and third arguments of downloadFile,
                // with a fixed video/mp4 type.
                AvatarImage.downloadFile(this.context, this.owner, this.repo, false, "video/mp4");
                break;
            case 1:
                helpTip = "https://github.com/" + this.owner + "/" + this.repo + "/actions";
                IssueUiUtils.openInBrowser(this.context, helpTip);
                break;
            case 2:
                str = "https://github.com/" + this.owner + "/" + this.repo;
                IssueUiUtils.shareText(this.context, str);
                break;
            case 3:
                str = "https://github.com/" + this.owner + "/" + this.repo;
                IssueUiUtils.copyText(this.context, str);
                break;
            case 4:
                HomePrefs.INSTANCE.toggleFavorite(this.owner, this.repo);
                helpTip = Strings.localize("已移出首页收藏");
                IssueUiUtils.showToast(this.context, helpTip);
                break;
            default:
                str = "https://github.com/" + this.owner + "/" + this.repo;
                IssueUiUtils.openInBrowser(this.context, str);
                break;
        }
        return zb.z_2.a;
    }
}
