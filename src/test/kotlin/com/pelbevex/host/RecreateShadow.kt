package com.pelbevex.host

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

/**
 * An activity's recreate as a device follows it, also while the host holds the frames (the launcher's paused
 * choreographer): Robolectric's recreate runs the activity's controller from the main looper and then waits on the new
 * window's first frame, which held frames never draw there, so it failed (ActivityController.windowFocusChanged found
 * no view root). Here the controller's recreate runs with frames let through; the controller then holds the new activity.
 */
@Implements(Activity::class)
class RecreateShadow : ShadowActivity() {
    @Implementation
    override fun recreate() {
        val controller = ReflectionHelpers.getField<ActivityController<*>>(this, "controller")
        Handler(Looper.getMainLooper()).post {
            val held = ShadowChoreographer.isPaused()
            ShadowChoreographer.setPaused(false)
            try {
                controller.recreate()
            } finally {
                ShadowChoreographer.setPaused(held)
            }
        }
    }
}
