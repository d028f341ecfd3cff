// Stand-in for the invented name textui.TextComposable: androidx.glance.text.Text in compiled form (the statics of
// R8's h0.h_2), taking the style as the callers build it (style.TextStyleConfig) and handing on to the real one.
package textui

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import style.TextStyleConfig

object TextComposable {
    /** Text(text, modifier, style, maxLines) in compiled form; default bits 2 modifier, 4 style, 8 maxLines. */
    @JvmStatic
    fun e(text: String, modifier: GlanceModifier?, style: TextStyleConfig?, maxLines: Int, composer: Composer, changed: Int, defaults: Int) =
        h0.h_2.e(text, modifier, style?.style(), maxLines, composer, changed, defaults)
}
