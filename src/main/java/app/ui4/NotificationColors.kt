package app.ui4

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

// Palette roles under the names the notification screen reads, each one of the palette's roles.

/** Background of panels laid over the list (the progress panel). */
val ThemeColors.panel: Color get() = insetBackground

/** Text of headings and emphasised lines. */
val ThemeColors.headline: Color get() = textPrimary

/** Body text. */
val ThemeColors.body: Color get() = textPrimary
