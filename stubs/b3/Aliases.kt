// Stand-in for R8's package b3 (androidx.compose.ui.draw) in Kotlin: its minified types as typealiases of the real
// ones.
package b3

import androidx.compose.ui.draw.CacheDrawScope

typealias d_2 = CacheDrawScope
