package app.trace

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The trace span the nearest provider hands down. The default is null, so content outside a
 * provider opens no span (app.ui3.ResetActionLambda kind 4 is its default).
 */
object LocalTraceSpan {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
