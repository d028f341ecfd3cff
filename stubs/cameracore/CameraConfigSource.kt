// Stand-in for the invented name cameracore.CameraConfigSource: CameraX's source of the camera configuration for a
// context (camera-core, internal to its initialization). CameraX is not served here (see stubs/androidx/camera): a
// plain stand-in that keeps the context, which only the camera initialization of actions/ToggleFavoriteAction.kt
// (kind 7) receives.
package cameracore

import android.content.Context

class CameraConfigSource(@JvmField val context: Context)
