// Stand-in for the invented name layout.EmptyModifier: the empty androidx.compose.ui.Modifier (the Modifier companion)
// as the callers read it (INSTANCE), handing on to the real one.
package layout

import androidx.compose.ui.Modifier

object EmptyModifier {
    /** Modifier (the companion, the empty modifier) */
    @JvmField val INSTANCE: Modifier = Modifier
}
