// Stand-in for the invented name camera.PreviewSurface used from Kotlin: CameraX's PreviewView (camera-view; its
// stand-in is stubs/androidx/camera/View.kt, since CameraX is not served here), as a typealias.
package camera

typealias PreviewSurface = androidx.camera.view.PreviewView
