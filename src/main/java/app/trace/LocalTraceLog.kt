package app.trace

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The trace log the nearest provider hands down. The default is null, so content outside a
 * provider logs nothing (app.ui3.ResetActionLambda kind 5 is its default).
 */
object LocalTraceLog {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
