// Stand-in for the invented name contexts.ContextFunction: a group of CameraX lambdas R8 merged into one class;
// variant 12 maps the initialized CameraX to the process-wide camera provider for a context. CameraX is not served
// here (see stubs/androidx/camera): it hands on to the stand-in ProcessCameraProvider.getInstance(context).
package contexts

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider

class ContextFunction(@JvmField val variant: Int, @JvmField val context: Context) : (Any?) -> Any? {
    override fun invoke(cameraX: Any?): Any? = ProcessCameraProvider.getInstance(context).get()
}
