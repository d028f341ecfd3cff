// Stand-in for the invented name adapters.FutureAdapter: androidx.concurrent's CallbackToFutureAdapter, whose
// getFuture(resolver) makes a ListenableFuture that the resolver completes; create hands on to the real one.
package adapters

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object FutureAdapter {
    @JvmStatic
    fun create(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(resolver)
}
