// Stand-in for the invented name app.text.TextWeights: the FontWeight.Companion constant the callers read under their
// spelling (EMPHASIS = FontWeight.SemiBold, as text.TextWeight: the weight of the app's titles), handing on to the
// real one.
package app.text

import androidx.compose.ui.text.font.FontWeight

object TextWeights {
    @JvmField val EMPHASIS: FontWeight = FontWeight.SemiBold
}
