/*
 * Actions for a download task, called through Downloads.INSTANCE. Kind 0 opens the file, or
 * installs it when the name ends in .apk. Kind 1 reveals its folder.
 */
package app.ui3;

import android.content.Context;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import text.TextKt;

public final class DownloadActionLambda implements Function0 {
    public final int kind;

    public final Context context;

    public final DownloadTask task;

    /**
     * Context first selects kind 1, which reveals the folder.
     */
    public DownloadActionLambda(Context context, DownloadTask task) {
        this.kind = 1;
        this.context = context;
        this.task = task;
    }

    /**
     * Task first selects kind 0, which opens or installs the file.
     */
    public DownloadActionLambda(DownloadTask task, Context context) {
        this.kind = 0;
        this.task = task;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The suffix check ignores case, so "app.APK" also goes to the installer.
                if (TextKt.endsWith(this.task.getFilename(), ".apk", true)) {
                    Downloads.INSTANCE.installApk(this.context, this.task);
                } else {
                    Downloads.INSTANCE.open(this.context, this.task);
                }
                return Unit.INSTANCE;
            default:
                Downloads.INSTANCE.revealFolder(this.context, this.task);
                return Unit.INSTANCE;
        }
    }
}
