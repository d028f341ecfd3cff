// Stand-in for the invented name material.TopBarDefaults: material3 TopAppBarDefaults (defaultHeight =
// TopAppBarExpandedHeight), handing on to the real one.
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
object TopBarDefaults {
    @JvmStatic val defaultHeight: Dp get() = TopAppBarDefaults.TopAppBarExpandedHeight
}
