package c2;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;

/**
 * Click actions on a download task, told apart by kind: kind 2 (a row of the downloads list,
 * app.ui3.DownloadsListLambda kind 1) opens the task's detail dialog, the one the "download
 * complete" banner opens too, by making it the selected download.
 */
public final class b2_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object task;

    public b2_2(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        Downloads.INSTANCE.setSelectedKey(((DownloadTask) this.task).getKey());
        return kotlin.Unit.INSTANCE;
    }
}
