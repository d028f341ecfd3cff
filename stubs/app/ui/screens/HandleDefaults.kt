// Stand-in for the invented name app.ui.screens.HandleDefaults: foundation's DefaultTextSelectionColors
// (TextSelectionColors.kt, private), the default of LocalTextSelectionColors, built with the same values
// (selection colour 0xFF4286F4, background at 0.4 alpha). It serves only library case 3 of
// app/ui/screens/ProviderFactory.java, which the app never runs.
package app.ui.screens

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

object HandleDefaults {
    @JvmField
    val instance = TextSelectionColors(Color(0xFF4286F4), Color(0xFF4286F4).copy(alpha = 0.4f))
}
