// Stand-in for the minified name app.navigation.v1_2: androidx.glance.appwidget.SizeMode.Exact (a = INSTANCE).
package app.navigation

import androidx.glance.appwidget.SizeMode

object v1_2 {
    @JvmField
    val a: SizeMode = SizeMode.Exact
}
