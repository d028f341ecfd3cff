package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * Restart entry named by app.nav2.PermissionListLambda (kind 3: copilotCard). No code of the app builds that lambda
 * (the composable that would register it is not in the tree), so this restart never runs and the body it would draw
 * again is not known; it composes nothing.
 */
object CopilotCards {
    @JvmStatic
    fun copilotCard(items: List<*>?, composer: Composer, changed: Int) = composed(composer, changed) {}
}
