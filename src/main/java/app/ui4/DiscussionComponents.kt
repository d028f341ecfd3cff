package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import com.pelbevex.data.PinnedRepo
import compiled.composed

/**
 * The rows ListItemRow draws per lazy-list index: variant 0 an indexed row of an annotated text, the others a pinned
 * repository. No code of the app builds that item lambda (the list that would use it is not in the tree), so these
 * entries never run and the rows they would draw are not known; each composes nothing.
 */
object DiscussionComponents {
    /*
     * Restart entries named by StarListAction3 (kinds 0 and 1: showStarList; default kind: releaseSection) and
     * WriteTargetAction (CommitDialog). No code of the app builds these lambdas (the composables that would register
     * them are not in the tree), so these restarts never run and the bodies they would draw again are not known;
     * each composes nothing.
     */
    @JvmStatic
    fun showStarList(
        source: app.nav.PagedSource<*>?, list: com.pelbevex.data.GitHubStarList?, first: Boolean, second: Boolean,
        account: com.pelbevex.data.StarListAccount?, firstAction: Function0<*>?, secondAction: Function0<*>?,
        composer: Composer, changed: Int,
    ) = composed(composer, changed) {}

    @JvmStatic
    fun releaseSection(
        owner: String?, repo: String?, release: com.pelbevex.data.Release?, first: Boolean, second: Boolean, items: List<*>?,
        action: Function0<*>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}

    @JvmStatic
    fun CommitDialog(
        owner: String?, repo: String?, target: com.pelbevex.data.WriteTarget?, path: String?, busy: Boolean,
        onConfirm: Function0<*>?, message: String?, onDismiss: Function0<*>?, onCancel: Function0<*>?,
        content: Function4<*, *, *, *, *>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}

    /*
     * Restart entry named by ScreenActionDispatcher kind 1, the recomposition of a file screen of owner, repo, path and
     * ref. No code of the app builds that dispatcher (the screen that would register it is not in the tree), so this
     * restart never runs and the body it would draw again is not known; it composes nothing.
     */
    @JvmStatic
    fun showCompareVersion(owner: String?, repo: String?, path: String?, ref: String?, composer: Composer, changed: Int) =
        composed(composer, changed) {}

    @JvmStatic
    fun indexedRow(index: Int, item: AnnotatedString?, composer: Composer, changed: Int) = composed(composer, changed) {}

    @JvmStatic
    fun PinnedRepoItem(repo: PinnedRepo?, composer: Composer, changed: Int) = composed(composer, changed) {}
}
