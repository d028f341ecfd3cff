/*
 * Click action that copies a file's name (kind 0) or its URL (any other kind) to the clipboard
 * through IssueUiUtils.copyTextAndToast, with a message passed through Strings.translate.
 */
package app.ui3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.i18n.Strings;

public final class CopyActionLambda implements Function0 {
    public final int kind;

    public final Context context;

    public final FileInfo info;

    public CopyActionLambda(Context context, FileInfo info, int kind) {
        this.kind = kind;
        this.context = context;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String name = this.info.name;
                // The message literal is translated on every click, at the moment the action runs.
                String msg = Strings.translate("文件名已复制");
                IssueUiUtils.copyTextAndToast(this.context, name, msg);
                return Unit.INSTANCE;
            }
            default: {
                String url = this.info.url;
                String msg = Strings.translate("链接已复制");
                IssueUiUtils.copyTextAndToast(this.context, url, msg);
                return Unit.INSTANCE;
            }
        }
    }
}
