// Stand-in for the invented name app.ui.screens.SerializerSupplier as library case kind 2 of
// app/core/DispatchRunnable.kt (CameraX's SurfaceViewImplementation) calls it: applyOnDraw is the platform's
// AttachedSurfaceControl.applyTransactionOnDraw, handing on to the real one.
package app.ui.screens

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SerializerSupplier {
    /** AttachedSurfaceControl.applyTransactionOnDraw(transaction) */
    @JvmStatic
    fun applyOnDraw(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction): Boolean =
        control.applyTransactionOnDraw(transaction)
}
