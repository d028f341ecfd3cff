/*
 * Click handler for file actions on a download task: every branch first sets the shared
 * MutableState flag to false through AvatarImage.setFlag, then calls the Downloads singleton with
 * the stored Context and task.
 */
package app.ui3;

import android.content.Context;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;
import androidx.compose.runtime.MutableState;

public final class DownloadFileActions implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final Context context;

    public final DownloadTask task;

    public final MutableState state;

    public DownloadFileActions(Context context, DownloadTask downloadTask, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.task = downloadTask;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 forgets the task and 1 opens it; every other value reveals its folder. All three
        // calls need the Context.
        switch (this.kind) {
            case 0:
                AvatarImage.setFlag(this.state, false);
                Downloads.INSTANCE.forget(this.context, this.task);
                return zb.z_2.a;
            case 1:
                AvatarImage.setFlag(this.state, false);
                Downloads.INSTANCE.open(this.context, this.task);
                return zb.z_2.a;
            default:
                AvatarImage.setFlag(this.state, false);
                Downloads.INSTANCE.revealFolder(this.context, this.task);
                return zb.z_2.a;
        }
    }
}
