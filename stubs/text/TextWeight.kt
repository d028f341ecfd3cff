// Stand-in for the invented name text.TextWeight: the FontWeight.Companion constant the callers read under their
// spelling (EMPHASIS = FontWeight.SemiBold, the weight of the app's titles and highlighted rows; bold = FontWeight.Bold; medium = FontWeight.Medium), handing on to the
// real one.
package text

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    @JvmField val EMPHASIS: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val medium: FontWeight = FontWeight.Medium
}
