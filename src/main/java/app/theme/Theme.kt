package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * What the screens read of the theme from outside a ProjectTheme call: the one palette local
 * (LocalAppColors, under each name the callers give it), the light palette and the text styles.
 */
object AppTheme {
    @JvmField val shapes: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val localColors: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val LocalColors: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val LocalTypography: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val LocalAppColors: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val colors: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors
    @JvmField val palette: ProvidableCompositionLocal<ThemeColors> = app.theme.LocalAppColors

    @JvmField val lightPalette: ThemeColors = app.theme.lightPalette

    @JvmField val textStyle: TextStyle = app.theme.textStyle

    /** Code lines: the body text style in a monospace face. */
    @JvmField val codeStyle: TextStyle = app.theme.textStyle.copy(fontFamily = FontFamily.Monospace)

    // Roles of the current palette, for the screens that take the theme itself and read its
    // colours.
    val textPrimary: Color @Composable @ReadOnlyComposable get() = role { it.textPrimary }
    val textSecondary: Color @Composable @ReadOnlyComposable get() = role { it.textSecondary }
    val accent: Color @Composable @ReadOnlyComposable get() = role { it.accent }
    val success: Color @Composable @ReadOnlyComposable get() = role { it.success }
    val error: Color @Composable @ReadOnlyComposable get() = role { it.error }
    val danger: Color @Composable @ReadOnlyComposable get() = role { it.danger }
    val surface: Color @Composable @ReadOnlyComposable get() = role { it.surface }
    val surfaceVariant: Color @Composable @ReadOnlyComposable get() = role { it.surfaceVariant }
    val border: Color @Composable @ReadOnlyComposable get() = role { it.border }

    @Composable
    @ReadOnlyComposable
    private inline fun role(pick: (ThemeColors) -> Color): Color = pick(app.theme.LocalAppColors.current)
}
