/*
 * Builds a github.com URL for a path in a repository and opens it. Kind 0 opens a tree URL with
 * IssueUiUtils.openUrl, kind 1 opens a blob URL with IssueUiUtils.launchUrl, and any other kind
 * opens a blob URL with openUrl.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;

public final class OpenGitHubLinkAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final String owner;
    public final String repo;
    public final String ref;
    public final String path;
    public final int kind;

    public OpenGitHubLinkAction(Context context, String owner, String repo, String ref, String path, int kind) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
        this.repo = repo;
        this.ref = ref;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        String str;
        String str2;
        String str3;
        switch (this.kind) {
            case 0:
                if (this.ref == null) {
                    str3 = "HEAD";
                } else {
                    str3 = this.ref;
                }
                // path is appended exactly as given, so a leading slash or spaces reach the URL
                // unchanged.
                String url = w.r_2.i("https://github.com/", this.owner, "/", this.repo, "/tree/").append(str3).append("/").append(this.path).toString();
                IssueUiUtils.openUrl(this.context, url);
                break;
            case 1:
                if (this.ref == null) {
                    str2 = "HEAD";
                } else {
                    str2 = this.ref;
                }
                String url2 = w.r_2.i("https://github.com/", this.owner, "/", this.repo, "/blob/").append(str2).append("/").append(this.path).toString();
                IssueUiUtils.launchUrl(this.context, url2);
                break;
            default:
                if (this.ref == null) {
                    str = "HEAD";
                } else {
                    str = this.ref;
                }
                String url3 = w.r_2.i("https://github.com/", this.owner, "/", this.repo, "/blob/").append(str).append("/").append(this.path).toString();
                IssueUiUtils.openUrl(this.context, url3);
                break;
        }
        return zb.z_2.a;
    }
}
