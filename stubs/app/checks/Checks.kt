// Stand-in for the invented name app.checks.Checks as library case kind 2 of app/core/DispatchRunnable.kt (CameraX's
// SurfaceViewImplementation) calls it: checkState is androidx.core's Preconditions.checkState, handing on to the real
// one.
package app.checks

import androidx.core.util.Preconditions

object Checks {
    /** Preconditions.checkState(expression) */
    @JvmStatic
    fun checkState(expression: Boolean) = Preconditions.checkState(expression)
}
