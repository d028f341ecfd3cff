package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

// The editor composables hold the palette local itself (`val colors = AppTheme.shapes`) and read roles off it:
// each role below is that role of the palette in force where it is read.

internal val ProvidableCompositionLocal<ThemeColors>.textPrimary: Color
    @Composable @ReadOnlyComposable get() = current.textPrimary

internal val ProvidableCompositionLocal<ThemeColors>.textSecondary: Color
    @Composable @ReadOnlyComposable get() = current.textSecondary

internal val ProvidableCompositionLocal<ThemeColors>.surface: Color
    @Composable @ReadOnlyComposable get() = current.surface

internal val ProvidableCompositionLocal<ThemeColors>.surfaceVariant: Color
    @Composable @ReadOnlyComposable get() = current.surfaceVariant

internal val ProvidableCompositionLocal<ThemeColors>.border: Color
    @Composable @ReadOnlyComposable get() = current.border
