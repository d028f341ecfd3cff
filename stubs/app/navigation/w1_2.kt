// Stand-in for the minified name app.navigation.w1_2: androidx.glance.appwidget.SizeMode.Single (a = INSTANCE).
package app.navigation

import androidx.glance.appwidget.SizeMode

object w1_2 {
    @JvmField
    val a: SizeMode = SizeMode.Single
}
