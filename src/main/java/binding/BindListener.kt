package binding

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Kind 2: once the camera provider is ready, binds the viewfinder on [preview] to [owner]'s lifecycle (any earlier
 * binding dropped first), marks the camera bound and hands the provider to [onBound].
 */
class BindListener(
    private val provider: Future<*>,
    private val executor: ExecutorService,
    private val owner: LifecycleOwner,
    private val preview: PreviewView,
    private val bound: MutableState<Any?>,
    private val onBound: (Any?) -> Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val cameraProvider = provider.get() as ProcessCameraProvider
        val viewfinder = Preview.Builder().build().also { it.setSurfaceProvider(preview.surfaceProvider) }
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, viewfinder)
        bound.value = true
        onBound(cameraProvider)
    }
}
