/*
 * Binds one DownloadTask to an action on the Downloads singleton, picked by kind: selecting the
 * task, toggling its pause, retrying it, or the default step below.
 */
package app.ui3;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;

public final class DownloadAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DownloadTask task;

    public DownloadAction(DownloadTask downloadTask, int i) {
        this.kind = i;
        this.task = downloadTask;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Downloads downloads = Downloads.INSTANCE;
                // Selecting clears finishedKey before setting selectedKey to this task's key.
                downloads.setFinishedKey(null);
                downloads.setSelectedKey(this.task.getKey());
                break;
            case 1:
                Downloads.INSTANCE.togglePause(this.task);
                break;
            case 2:
                Downloads.INSTANCE.retry(this.task);
                break;
            // The default cancels a task that is still active. For an inactive task it only clears
            // the selected key.
            default:
                if (this.task.getActive()) {
                    Downloads.INSTANCE.cancel(this.task);
                } else {
                    Downloads.INSTANCE.setSelectedKey(null);
                }
                return zb.z_2.a;
        }
        return zb.z_2.a;
    }
}
