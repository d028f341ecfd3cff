package app.ui

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The progress indicator app.ui.RecomposeWithFlags restarts: a packed value, a callback and two flags. No code of
 * the app builds that restart lambda, so this restart never runs and the body it would draw again is not known; it
 * composes nothing.
 */
object ProgressIndicators {
    @JvmStatic
    fun linear(value: Long, content: Function0<*>?, enabled: Boolean, override: Boolean, composer: Composer, changed: Int) =
        composed(composer, changed) {}
}
