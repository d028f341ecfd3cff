// Stand-in for R8's package p3 (androidx.compose.ui.input.key) in Kotlin: its minified types as typealiases of the
// real ones.
package p3

import androidx.compose.ui.input.key.KeyEvent

typealias b_2 = KeyEvent
