// Stand-in for R8's name j6.c_2: a glance-appwidget modifier constant, read as the AppWidgetBackgroundModifier
// (GlanceModifier.appWidgetBackground()) that a widget's root container carries; a = that element.
package j6

import androidx.glance.GlanceModifier
import androidx.glance.appwidget.appWidgetBackground

object c_2 {
    @JvmField
    val a: GlanceModifier = GlanceModifier.appWidgetBackground()
}
