/*
 * A Function0 that runs a caller-supplied callback and then starts a download with the url, name,
 * private flag and MIME type taken from a FileInfo. The two kind branches do the same work.
 */
package app.ui3;

import com.pelbevex.data.Downloads;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StartDownloadAction implements Function0 {
    public final Function0 beforeStart;
    public final FileInfo request;
    public final int kind;

    public StartDownloadAction(Function0 function0, FileInfo fileInfo, int i) {
        this.kind = i;
        this.beforeStart = function0;
        this.request = fileInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback runs first; if it throws, Downloads.start is never reached for this
                // request.
                this.beforeStart.invoke();
                FileInfo fileInfo = this.request;
                Downloads.INSTANCE.start(fileInfo.url, fileInfo.name, fileInfo.isPrivate, fileInfo.mimeType);
                break;
            default:
                this.beforeStart.invoke();
                FileInfo fileInfo2 = this.request;
                Downloads.INSTANCE.start(fileInfo2.url, fileInfo2.name, fileInfo2.isPrivate, fileInfo2.mimeType);
                break;
        }
        return Unit.INSTANCE;
    }
}
