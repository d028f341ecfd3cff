/*
 * Composable lambda bound to one download task. Kind 0 draws its icon through
 * DownloadTaskViews.showTaskIcon, and any other kind draws its row through showTaskRow. Each call
 * ignores the incoming flags and passes a fixed mask built from 1.
 */
package app.ui3;

import com.pelbevex.data.DownloadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class TaskActionLambda implements Function2 {
    public final int kind;

    public final DownloadTask task;

    /**
     * The middle int is not stored; only the last one picks the kind.
     */
    public TaskActionLambda(DownloadTask downloadTask, int _unused, int kind) {
        this.kind = kind;
        this.task = downloadTask;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) flags).intValue();
                int i = ComposeSlots.changedMask(1);
                DownloadTaskViews.showTaskIcon((DownloadTask) this.task, composer2, i);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) flags).intValue();
                int i2 = ComposeSlots.changedMask(1);
                DownloadTaskViews.showTaskRow((DownloadTask) this.task, composer3, i2);
                return Unit.INSTANCE;
        }
    }
}
