// Stand-in for the private `{ animatedCenter }` lambda of androidx.compose.foundation's animatedSelectionMagnifier
// (R8 merged it as app.ui.screens.AnimatedValueProvider kind 0): it reads the animated magnifier position. A plain
// stand-in: it serves only library case 0 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui.screens

import androidx.compose.runtime.State

class AnimatedValueProvider(private val state: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
