// Stand-in for the invented name app.starlist.CursorDefaults: foundation's DefaultCursorThickness (the text cursor's
// width, 2.dp), which the library keeps internal. A plain stand-in: it serves only library case 2 of
// com/pelbevex/ui/ContentBuilder.kt (the text field cursor drawing), which the app never runs.
package app.starlist

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CursorDefaults {
    val thickness: Dp = 2.dp
}
