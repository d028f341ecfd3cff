package providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The defaults the nearest provider hands down. The default is null, so content outside a
 * provider uses its own (app.ui3.ResetActionLambda kind 3 is its default).
 */
object ProviderDefaults {
    @JvmField
    val defaults: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
