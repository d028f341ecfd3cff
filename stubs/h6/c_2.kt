// Stand-in for R8's name h6.c_2: androidx.glance's image BackgroundModifier; h6.c_2(provider) hands on to
// GlanceModifier.background(provider).
package h6

import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background

object c_2 {
    operator fun invoke(imageProvider: ImageProvider): GlanceModifier = GlanceModifier.background(imageProvider)
}
