// Stand-in for R8's name h6.k_2: androidx.glance.GlanceModifier.Companion (the empty modifier).
package h6

import androidx.glance.GlanceModifier

object k_2 {
    @JvmField
    val a: GlanceModifier = GlanceModifier
}
