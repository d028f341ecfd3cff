// Stand-in for the invented name app.compat.SetShortcutVisibleAction as library case kind 2 of
// app/core/DispatchRunnable.kt (CameraX's SurfaceViewImplementation, not served here) calls it: newSyncGroup makes the
// platform's SurfaceSyncGroup. The name CameraX gives the group is not in the tree; this one is that class's log tag
// (kind 11). It serves only that library case, which the app never runs.
package app.compat

import android.window.SurfaceSyncGroup

object SetShortcutVisibleAction {
    /** new SurfaceSyncGroup(name) */
    @JvmStatic
    fun newSyncGroup(): SurfaceSyncGroup = SurfaceSyncGroup("SurfaceViewImpl")
}
