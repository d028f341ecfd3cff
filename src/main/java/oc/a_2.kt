// R8's name oc.a_2: the app's localisation helper (X/Z/Y, see app.i18n.Strings) merged with statics of
// androidx.glance (Image, updateAll) and the list index checks; each member hands on to the real one.
package oc

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.layout.ContentScale
import app.i18n.Strings

object a_2 {
    /** Strings.resolve */
    @JvmStatic
    fun X(text: String): String = Strings.resolve(text)

    /** Strings.format */
    @JvmStatic
    fun Z(pattern: String, vararg args: Any?): String = Strings.format(pattern, *args)

    /** Strings.resolve within a context */
    @JvmStatic
    fun Y(text: String, context: String): String = Strings.resolve(text, context)

    /** androidx.glance.Image(provider, contentDescription, modifier, contentScale, colorFilter) in compiled form; default bits 4, 8, 16 */
    @JvmStatic
    fun d(
        provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier?, contentScale: Int,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) {
        compiled.composed(composer, changed) {
            val m = if (defaults and 4 != 0) GlanceModifier else modifier ?: GlanceModifier
            val scale = if (defaults and 8 != 0) ContentScale.Fit else when (contentScale) {
                0 -> ContentScale.Crop
                2 -> ContentScale.FillBounds
                else -> ContentScale.Fit
            }
            val filter = if (defaults and 16 != 0) null else colorFilter
            Image(provider, contentDescription, m, scale, filter)
        }
    }

    /**
     * GlanceAppWidget.provideContent(content) with the receiver R8 dropped (provideContent reads only the
     * coroutine context of provideGlance); [content] yields the compiled content (Composer, changed).
     */
    @JvmStatic
    suspend fun Q(content: () -> Any): Nothing {
        @Suppress("UNCHECKED_CAST")
        val body = content() as @Composable () -> Unit
        AnyWidget.provideContent(body)
    }

    /** Receiver for provideContent, which does not use it. */
    private object AnyWidget : GlanceAppWidget() {
        override suspend fun provideGlance(context: Context, id: GlanceId) = Unit
    }

    /** GlanceAppWidget.updateAll(context) */
    @JvmStatic
    suspend fun a0(widget: GlanceAppWidget, context: Context) {
        widget.updateAll(context)
    }

    /** Range check of a sub-list: 0 <= fromIndex <= toIndex <= size. */
    @JvmStatic
    fun r(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /** Element index check: 0 <= index < size. */
    @JvmStatic
    fun m(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
}
