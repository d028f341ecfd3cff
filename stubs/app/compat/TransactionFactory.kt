// Stand-in for the invented name app.compat.TransactionFactory as library case kind 2 of app/core/DispatchRunnable.kt
// (CameraX's SurfaceViewImplementation) calls it: newTransaction is the platform's SurfaceControl.Transaction
// constructor, handing on to the real one.
package app.compat

import android.view.SurfaceControl

object TransactionFactory {
    /** new SurfaceControl.Transaction() */
    @JvmStatic
    fun newTransaction(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
