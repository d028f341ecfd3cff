// Stand-in for the invented name app.ui.Color: font weights of androidx.compose.ui.text.font.FontWeight (the
// callers put them in Text's fontWeight slot) under the names strong (SemiBold) and normal (Normal).
package app.ui

import androidx.compose.ui.text.font.FontWeight

object Color {
    /** FontWeight.SemiBold */
    @JvmField val strong: FontWeight = FontWeight.SemiBold

    /** FontWeight.Normal */
    @JvmField val normal: FontWeight = FontWeight.Normal
}
