package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

import app.widget.GestureTarget

/**
 * Returning true from onDoubleTap marks the double tap as consumed, so the detector does not treat
 * it as unhandled.
 */
class DoubleTapListener(val target: GestureTarget) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read but not used.
        e.x
        e.y
        return true
    }
}
