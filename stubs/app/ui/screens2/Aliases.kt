// Stand-in for a member name that app/ui/screens2/ScreenSections.kt reads in its own package: Color's packed value
// under the name packedValue, handing on to the real Color.value.
package app.ui.screens2

import androidx.compose.ui.graphics.Color

/** Color.value (the packed colour; 16 is Color.Unspecified). */
val Color.packedValue: Long
    get() = value.toLong()
