// Stand-in for R8's name i1.g2_2: androidx.compose.foundation.layout.UnionInsets(a, b) (not public): a WindowInsets
// that hands everything on to the real a.union(b).
package i1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union

class g2_2(a: WindowInsets, b: WindowInsets) : WindowInsets by a.union(b)
