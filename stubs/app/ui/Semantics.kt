// Stand-in for the invented name app.ui.Semantics: androidx.compose.ui.semantics Modifier.semantics, handing on to
// the real one.
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object Semantics {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
