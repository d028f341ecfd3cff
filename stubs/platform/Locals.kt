// Stand-in for the invented name platform.Locals: androidx.compose.ui.platform's LocalDensity, handing on to the real one.
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object Locals {
    @JvmField val density: ProvidableCompositionLocal<Density> = LocalDensity
}
