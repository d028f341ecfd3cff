/*
 * Click handler that either opens a web address in the browser or copies text, using the captured
 * Context. Kind 0 prefixes url with a fixed site address. Kinds 1, 2 and any kind above 4 add an
 * https scheme when url lacks one. Kinds 3 and 4 copy url as it is through IssueUiUtils.copyText.
 */
package app.ui4;

import android.content.Context;

import app.ui3.IssueUiUtils;
import app.util.TextChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction2 implements Function0 {
    public final int kind;
    public final Context context;
    public final String url;

    public OpenUrlAction2(Context context, String url, int kind) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                IssueUiUtils.openInBrowser(context, "https://github.com/" + url);
                break;
            case 1: {
                String target = !TextChecks.startsWith(url, "http", false) ? "https://".concat(url) : url;
                IssueUiUtils.openInBrowser(context, target);
                break;
            }
            case 2: {
                String target = !TextChecks.startsWith(url, "http", false) ? "https://".concat(url) : url;
                IssueUiUtils.openInBrowser(context, target);
                break;
            }
            case 3:
                IssueUiUtils.copyText(context, url);
                break;
            case 4:
                IssueUiUtils.copyText(context, url);
                break;
            default: {
                String target = !TextChecks.startsWith(url, "http", false) ? "https://".concat(url) : url;
                IssueUiUtils.openInBrowser(context, target);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
