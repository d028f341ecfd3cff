// Stand-in for the invented name text.TextFamily: the FontFamily.Companion constant the callers read under their
// spelling (MONOSPACE = FontFamily.Monospace), handing on to the real one.
package text

import androidx.compose.ui.text.font.FontFamily

object TextFamily {
    @JvmField val MONOSPACE: FontFamily = FontFamily.Monospace
}
