// Stand-in for the invented name futureutil.FutureUtil: CameraX's Futures (camera-core, internal), whose
// transformAsync(input, function, executor) chains an AsyncFunction after a future; hands on to Guava's
// Futures.transformAsync (the same behaviour), since CameraX is not served here.
package futureutil

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

object FutureUtil {
    @JvmStatic
    fun transform(input: ListenableFuture<Any?>, function: AsyncFunction<Any?, Any?>, executor: Executor): ListenableFuture<Any?> =
        Futures.transformAsync(input, function, executor)
}
