// Stand-in for R8's name u2.e_2: androidx.compose.runtime.saveable.SaveableStateHolderImpl, private to the runtime
// (R = its saved states, T = its parent SaveableStateRegistry). A plain stand-in: it serves only library case 5 of
// app/background/DispatchLambda.kt (canBeSaved through the parent registry), which the app never runs.
package u2

import androidx.compose.runtime.saveable.SaveableStateRegistry

class e_2(@JvmField val R: Map<*, *>) {
    @JvmField
    var T: SaveableStateRegistry? = null
}
