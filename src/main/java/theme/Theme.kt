package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The palette local, under the name the notification screen reads. */
object Theme {
    @JvmField val localColors: ProvidableCompositionLocal<AppColors> = app.theme.LocalAppColors
}
