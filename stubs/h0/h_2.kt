// Stand-in for R8's name h0.h_2: androidx.glance.appwidget.GlanceAppWidget (C() = getSizeMode, L(Context) =
// provideGlance with the GlanceId dropped by R8), with statics R8 merged in: glance Text, glance Column and
// CoroutineContext.plus, each handing on to the real one.
package h0

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.coroutines.CoroutineContext

abstract class h_2 : GlanceAppWidget() {
    /** GlanceAppWidget.getSizeMode */
    open fun C(): SizeMode = SizeMode.Single

    override val sizeMode: SizeMode
        get() = C()

    /** GlanceAppWidget.provideGlance(context, id) */
    abstract suspend fun L(c: Context)

    override suspend fun provideGlance(context: Context, id: GlanceId) = L(context)

    companion object {
        /** androidx.glance.text.Text(text, modifier, style, maxLines) in compiled form; default bits 2, 4, 8 */
        @JvmStatic
        fun e(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
            compiled.composed(composer, changed) {
                val m = if (defaults and 2 != 0) GlanceModifier else modifier ?: GlanceModifier
                val lines = if (defaults and 8 != 0) Int.MAX_VALUE else maxLines
                if (defaults and 4 != 0 || style == null) Text(text, m, maxLines = lines) else Text(text, m, style, lines)
            }
        }

        /** androidx.glance.layout.Column(modifier, content) in compiled form (R8 dropped the default alignments) */
        @JvmStatic
        fun a(modifier: GlanceModifier, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int) {
            compiled.composed(composer, changed) {
                Column(modifier) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }

        /** CoroutineContext.plus */
        @JvmStatic
        fun K(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first.plus(second)
    }
}
