// Stand-in for the invented name mapping.AsyncMapping: a group of CameraX lambdas R8 merged into one class; variant
// 12 is the AsyncFunction CameraX's Futures.transform builds around a plain function (its result as an immediate
// future), as Guava's AsyncFunction.
package mapping

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class AsyncMapping(@JvmField val variant: Int, @JvmField val function: (Any?) -> Any?) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = Futures.immediateFuture(function(input))
}
