package actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/** The dispose step of the video player effect (kind 14): releases the player [target]. */
class ReleaseAction(@JvmField val kind: Int, @JvmField val target: Any?) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            14 -> (target as ExoPlayer).release()
        }
    }
}
