// Stand-in for the invented name app.ui.TextDefaults: material3's LocalTextStyle (style), the default text style a
// compiled Text reads, handing on to the real one.
package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

object TextDefaults {
    @JvmField val style: ProvidableCompositionLocal<TextStyle> = androidx.compose.material3.LocalTextStyle
}
