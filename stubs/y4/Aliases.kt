// Stand-in for R8's package y4 (androidx.compose.ui.window) in Kotlin: its minified types as typealiases of the
// real ones.
package y4

import androidx.compose.ui.window.PopupProperties

typealias b0_2 = PopupProperties
