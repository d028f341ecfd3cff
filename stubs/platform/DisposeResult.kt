// Stand-in for the invented name platform.DisposeResult: the DisposableEffectResult that library case 5 of
// actions/ToggleFavoriteAction.kt (which the app never runs) returns from its effect. A plain stand-in that disposes
// nothing.
package platform

import androidx.compose.runtime.DisposableEffectResult

class DisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
