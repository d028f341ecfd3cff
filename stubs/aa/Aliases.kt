// Stand-in for R8's names in package aa (androidx.work.impl): extensions named as R8 left the members the app's
// work-status check reads, each handing on to the real member.
package aa

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.common.util.concurrent.ListenableFuture

/** WorkManagerImpl.getWorkTaskExecutor() */
val WorkManagerImpl.d: TaskExecutor get() = workTaskExecutor

/** TaskExecutor.getSerialTaskExecutor() */
val TaskExecutor.S: java.util.concurrent.Executor get() = serialTaskExecutor

/** ListenableFuture.get() */
fun <T> ListenableFuture<T>.c(): T = get()

/** WorkInfo.getState() */
val WorkInfo.b: WorkInfo.State get() = state
