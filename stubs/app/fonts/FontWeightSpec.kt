// Stand-in for the invented name app.fonts.FontWeightSpec: compose-ui's FontWeight.Bold, handing on to the real one.
package app.fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeightSpec {
    @JvmField val Bold: FontWeight = FontWeight.Bold
}
