// Stand-in for the invented name resolvers.ProviderResolver: a group of CameraX lambdas R8 merged into one class;
// variant 15 is the resolver that initializes CameraX for the process-wide camera provider (its holder and the
// camera configuration) and completes the future when done. CameraX is not served here (see stubs/androidx/camera)
// and no camera is ever initialized, so the stand-in completes at once.
package resolvers

import androidx.concurrent.futures.CallbackToFutureAdapter

class ProviderResolver(
    @JvmField val variant: Int,
    @JvmField val holder: Any?,
    @JvmField val source: Any?,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(null)
        return "ProviderResolver"
    }
}
