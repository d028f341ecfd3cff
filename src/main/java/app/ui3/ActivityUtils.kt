package app.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Helpers the settings callbacks and the traffic blocks share. */
object ActivityUtils {
    /** The activity [context] belongs to, looked up through its wrappers; null when it has none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The app's activity [findActivity] finds for the context, null when it is another (SettingsToggle kind 7). */
    @JvmStatic
    @JvmName("mainActivityOf")
    fun Context.findActivity(): com.pelbevex.MainActivity? = findActivity(this) as? com.pelbevex.MainActivity

    /**
     * The tappable bar chart of [values] in [color], [height] high, each bar labelled by [labels] and its
     * value followed by [suffix] (the chart [AvatarImage.avatarStack] draws).
     */
    @Composable
    fun barChart(values: List<Int>, color: Color, modifier: Modifier?, height: Dp, labels: List<String>, suffix: String) =
        AvatarImage.avatarStack(values, color.value.toLong(), modifier ?: Modifier, height.value, labels, suffix)
}
