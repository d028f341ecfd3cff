// Stand-in for R8's name y4.w_2: androidx.compose.ui.window.PopupLayout (internal to compose-ui), with what its
// position polling loop reads: w0 the last on-screen location, isAttachedToWindow, g0 the view it is anchored to, and
// p() (updatePosition). A plain stand-in: it serves only the else case of app/background/SuspendTaskLambda.kt, a
// library case the app never runs.
package y4

import android.view.View

class w_2(@JvmField val g0: View) {
    @JvmField val w0: IntArray = IntArray(2)
    val isAttachedToWindow: Boolean get() = g0.isAttachedToWindow

    fun p() {}
}
