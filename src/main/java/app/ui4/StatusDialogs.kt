package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The status dialog app.ui.ActionLambda3 kind 1 restarts: a label, a packed value, the progress text and the
 * dismiss callback. No code of the app builds that restart lambda, so this restart never runs and the body it would
 * draw again is not known; it composes nothing.
 */
object StatusDialogs {
    @JvmStatic
    fun StatusDialog(label: String?, seed: Long, progressText: String?, onDismiss: Function0<*>?, composer: Composer, changed: Int) =
        composed(composer, changed) {}
}
