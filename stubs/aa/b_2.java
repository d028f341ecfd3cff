// Stand-in for R8's name aa.b_2 (androidx.work.impl.utils.StatusRunnable.forUniqueWork, a Runnable holding a future
// up to work-runtime 2.9): built as b_2(workManager, name), its field S is the future of
// StatusRunnable.forUniqueWork, which work-runtime 2.10 schedules by itself, so running it does nothing more.
package aa;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.StatusRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class b_2 implements Runnable {
    /** StatusRunnable.getFuture() */
    public final ListenableFuture<List<WorkInfo>> S;

    public b_2(WorkManagerImpl workManager, String name) {
        S = StatusRunnable.forUniqueWork(workManager.getWorkDatabase(), workManager.getWorkTaskExecutor(), name);
    }

    @Override
    public void run() {
    }
}
