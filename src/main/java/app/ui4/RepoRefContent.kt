package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The restart entry ComposeContentLambda calls: content for a ref of [owner]/[repo] with its id, flag and action. No
 * code of the app builds that lambda (the composable that would register it is not in the tree), so this entry never
 * runs and what it would draw is not known; it composes nothing.
 */
object RepoRefContent {
    @JvmStatic
    fun Content(
        id: Int, owner: String?, repo: String?, ref: String?, enabled: Boolean, content: Function0<*>?, composer: Composer,
        changed: Int, defaults: Int,
    ) = composed(composer, changed) {}
}
