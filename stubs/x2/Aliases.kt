// Stand-in for R8's package x2 (androidx.compose.ui) in Kotlin: its minified types as typealiases of the real
// ones, and their minified members as extensions handing on to the real members.
package x2

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias q_2 = Modifier
typealias p_2 = Modifier.Node
typealias g_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical

/** Modifier.then */
fun Modifier.d(other: Modifier): Modifier = then(other)
