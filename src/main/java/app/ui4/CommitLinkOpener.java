/*
 * Builds the GitHub commit page address for owner, repo and sha and, on invoke, either opens it or
 * shares it through IssueUiUtils.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;

public final class CommitLinkOpener implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final String owner;
    public final String repo;
    public final String sha;

    @Override
    public final Object invoke() {
        // Kind 0 opens the address and every other kind shares it. Both build the same path, so
        // owner a, repo b and sha c give /a/b/commit/c on github.com.
        switch (this.kind) {
            case 0: {
                String string = "https://github.com/" + this.owner + "/" + this.repo + "/commit/" + this.sha;
                IssueUiUtils.openUrl(this.context, string);
                return zb.z_2.a;
            }
            default: {
                String string = "https://github.com/" + this.owner + "/" + this.repo + "/commit/" + this.sha;
                IssueUiUtils.shareUrl(this.context, string);
                return zb.z_2.a;
            }
        }
    }

    public CommitLinkOpener(Context context, String string, String string2, String string3, int n) {
        this.kind = n;
        this.context = context;
        this.owner = string;
        this.repo = string2;
        this.sha = string3;
    }
}
