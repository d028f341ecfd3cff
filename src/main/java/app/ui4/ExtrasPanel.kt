package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The restart entry SettingsActionLambda takes for any kind it does not list (its else branch). No code of the
 * app composes a body that registers such a kind, so this restart never runs and the body it would draw again is
 * not known; it composes nothing.
 */
object ExtrasPanel {
    @JvmStatic
    fun Content(changed: Int, composer: Composer) = composed(composer, changed) {}
}
