// Stand-in for the invented name cameraprovider.ProviderHolder: CameraX's process-wide camera provider holder
// (ProcessCameraProvider's instance, camera-lifecycle), which guards the future of the initialized camera with its
// lock. CameraX is not served here (see stubs/androidx/camera), so a plain holder with the members
// actions/ToggleFavoriteAction.kt (kind 7) reads: its single instance, the lock and the future.
package cameraprovider

import com.google.common.util.concurrent.ListenableFuture

class ProviderHolder private constructor() {
    @JvmField val lock = Any()
    @JvmField var future: ListenableFuture<Any?>? = null

    companion object {
        @JvmField val instance = ProviderHolder()
    }
}
