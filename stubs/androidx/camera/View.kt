// Stand-in for CameraX's viewfinder view (androidx.camera:camera-view), not served here: an empty view, since no
// camera stream is ever drawn (see Core.kt).
package androidx.camera.view

import android.content.Context
import android.view.View
import androidx.camera.core.Preview

class PreviewView(context: Context) : View(context) {
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
