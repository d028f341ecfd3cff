/*
 * Carries a context, a string and an action code, so that one Function0 can perform many file,
 * text and link actions. invoke switches on kind: kinds 0 and 1 return a located file, and every
 * other kind copies, shares or opens the value and returns Unit. Some kinds first turn the value
 * into a GitHub address. Any kind outside 0 to 28, negative ones included, falls to the default
 * branch, which copies the value as a GitHub address.
 */
package app.navigation;

import android.content.Context;

import app.files.FileLocator;
import app.storage.StoreFiles;
import app.i18n.Strings;
import app.ui3.IssueUiUtils;

import com.pelbevex.data.Api;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkOpener implements Function0 {
    public final Context context;
    public final String value;
    public final int kind;

    /**
     * kind chooses the branch in invoke; value is a file key, text, path or URL depending on that
     * branch.
     */
    public LinkOpener(Context context, String value, int i) {
        this.kind = i;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only kinds 0 and 1 return a result other than Unit; kind 0 is the store file
                // producer that CacheProvider.createStore uses.
                return StoreFiles.fileFor(this.context, this.value);
            case 1:
                return FileLocator.locate(this.context, this.value);
            case 2:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 3:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 4:
                IssueUiUtils.openInBrowser(this.context, this.value);
                return Unit.INSTANCE;
            case 5:
                // The toast text goes through Strings.localize and is then shown together with the
                // copy of value.
                String message = Strings.localize("\u94fe\u63a5\u5df2\u590d\u5236");
                IssueUiUtils.copyTextAndToast(this.context, this.value, message);
                return Unit.INSTANCE;
            case 6:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 7:
                // The value goes through Api.encodePath before it is joined to the address; kinds
                // 26 to 28 and the default branch append it unencoded.
                IssueUiUtils.openInBrowser(this.context, "https://github.com/" + Api.INSTANCE.encodePath(this.value) + "?tab=achievements");
                return Unit.INSTANCE;
            case 8:
                IssueUiUtils.openInBrowser(this.context, "https://github.com/" + Api.INSTANCE.encodePath(this.value) + "?tab=achievements");
                return Unit.INSTANCE;
            case 9:
                // Same as kinds 7 and 8 except for the tab query: stars instead of achievements.
                IssueUiUtils.openInBrowser(this.context, "https://github.com/" + Api.INSTANCE.encodePath(this.value) + "?tab=stars");
                return Unit.INSTANCE;
            case 10:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 11:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 12:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 13:
                IssueUiUtils.openInBrowser(this.context, this.value);
                return Unit.INSTANCE;
            case 14:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 15:
                IssueUiUtils.openInBrowser(this.context, this.value);
                return Unit.INSTANCE;
            case 16:
                String value = this.value;
                // An empty value is replaced with a single slash, so "" copies "/" while "docs"
                // copies "docs" unchanged.
                if (value.length() == 0) {
                    value = "/";
                }
                IssueUiUtils.copyText(this.context, value);
                return Unit.INSTANCE;
            case 17:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 18:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 19:
                // Hands the raw value to the system share action instead of the clipboard.
                IssueUiUtils.shareText(this.context, this.value);
                return Unit.INSTANCE;
            case 20:
                IssueUiUtils.openInBrowser(this.context, this.value);
                return Unit.INSTANCE;
            case 21:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 22:
                IssueUiUtils.shareText(this.context, this.value);
                return Unit.INSTANCE;
            case 23:
                IssueUiUtils.openInBrowser(this.context, this.value);
                return Unit.INSTANCE;
            case 24:
                IssueUiUtils.copyText(this.context, this.value);
                return Unit.INSTANCE;
            case 25:
                IssueUiUtils.openInBrowser(this.context, this.value);
                return Unit.INSTANCE;
            case 26:
                // The value is appended unencoded, so for example "octo/repo" opens the repository
                // page at that path.
                IssueUiUtils.openInBrowser(this.context, "https://github.com/" + this.value);
                return Unit.INSTANCE;
            case 27:
                IssueUiUtils.shareText(this.context, "https://github.com/" + this.value);
                return Unit.INSTANCE;
            case 28:
                IssueUiUtils.shareText(this.context, "https://github.com/" + this.value);
                return Unit.INSTANCE;
            default:
                // Reached by kind 29 and above and by every negative kind: it copies the value as
                // a GitHub address.
                IssueUiUtils.copyText(this.context, "https://github.com/" + this.value);
                return Unit.INSTANCE;
        }
    }
}
