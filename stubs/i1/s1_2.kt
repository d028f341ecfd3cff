// Stand-in for R8's name i1.s1_2: androidx.compose.foundation.layout.PaddingValuesImpl(start, top, end, bottom)
// (its constructor is private): a PaddingValues that hands everything on to PaddingValues(start, top, end, bottom).
package i1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class s1_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
