// Stand-in for the invented name cameracore.ExecutorUtil: CameraX's CameraXExecutors (camera-core), whose
// directExecutor() runs a task on the calling thread; hands on to Guava's MoreExecutors.directExecutor() (the same
// behaviour), since CameraX is not served here.
package cameracore

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object ExecutorUtil {
    @JvmStatic
    fun directExecutor(): Executor = MoreExecutors.directExecutor()
}
