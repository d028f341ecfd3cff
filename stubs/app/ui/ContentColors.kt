// Stand-in for the invented name app.ui.ContentColors: material3's LocalContentColor under the callers' spelling
// (local), handing on to the real one.
package app.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object ContentColors {
    /** LocalContentColor */
    @JvmField val local: ProvidableCompositionLocal<Color> = LocalContentColor
}
