// Stand-in for R8's name k6.e_2: androidx.glance.appwidget.action.StartActivityIntentActionKt (a =
// actionStartActivity(intent) with the default parameters R8 dropped).
package k6

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartActivity

object e_2 {
    @JvmStatic
    fun a(intent: Intent): Action = actionStartActivity(intent)
}
