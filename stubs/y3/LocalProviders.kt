// Stand-in for the invented name y3.LocalProviders: androidx.compose.ui.platform's composition locals under the
// names the callers read them by (softInput = LocalSoftwareKeyboardController).
package y3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

object LocalProviders {
    @JvmField
    val softInput: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}
