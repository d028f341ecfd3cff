// Stand-in for R8's name c2.x8_2: material3's SnackbarHostState.SnackbarVisualsImpl (private in the library), built
// with R8's three arguments (message, action label, duration; withDismissAction, always false here, dropped).
package c2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class x8_2(
    override val message: String,
    override val actionLabel: String?,
    override val duration: SnackbarDuration,
) : SnackbarVisuals {
    override val withDismissAction: Boolean get() = false
}
