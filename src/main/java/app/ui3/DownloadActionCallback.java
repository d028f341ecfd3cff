/*
 * Click handler for one download task: each call sets the shared MutableState flag to false
 * through AvatarImage.setFlag, then asks the Downloads singleton to act on the task according to
 * kind.
 */
package app.ui3;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;
import androidx.compose.runtime.MutableState;

public final class DownloadActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final DownloadTask task;

    public final MutableState state;

    public DownloadActionCallback(DownloadTask downloadTask, MutableState mutableState, int i) {
        this.kind = i;
        this.task = downloadTask;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 cancels and 1 retries; any other value toggles pause, so an unknown kind falls
        // through to the pause toggle.
        switch (this.kind) {
            case 0:
                AvatarImage.setFlag(this.state, false);
                Downloads.INSTANCE.cancel(this.task);
                return zb.z_2.a;
            case 1:
                AvatarImage.setFlag(this.state, false);
                Downloads.INSTANCE.retry(this.task);
                return zb.z_2.a;
            default:
                AvatarImage.setFlag(this.state, false);
                Downloads.INSTANCE.togglePause(this.task);
                return zb.z_2.a;
        }
    }
}
