/*
 * Fills a LazyListScope in a fixed order: a leading item, then a header item and entries for each
 * section, then the comments title, one comments block and a trailing item. The comments block
 * depends on viewModel.state and viewModel.error. It shows an error item, a loading item, an empty
 * item, or one item per comment.
 */
package app.ui4

import android.content.Context
import app.nav.AnyTaskRunner as TaskRunner
import app.theme.ThemeColors
import app.ui.KeyEventHandlerLambda
import app.ui.screens.ComposeLambda2
import app.ui.screens2.ScreenSections
import app.ui3.ComposableSlot
import app.ui3.ListIndexAccess
import app.util.Concat
import k1.c
import com.pelbevex.data.Gist

class CommentsListContent(
    val context: Context,
    val gist: Gist,
    val pending: androidx.compose.runtime.MutableState<*>,
    val replyTarget: androidx.compose.runtime.MutableState<*>,
    val userId: String,
    val sections: List<Pair<String, List<Any?>>>,
    val viewModel: TaskRunner,
    val callbacks: ThemeColors,
    val editable: Boolean,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope) {
        k1.g_2.b(p1, null, r2.d_2(-1077775420, ComposeLambda2(25, gist, callbacks), true), 3)
        sections.forEach { item: Pair<String, List<Any?>> ->
            val title = item.first
            val `list` = item.second
            // The header key joins "h:" with the title, so a section titled "Files" gets the key
            // "h:Files".
            k1.g_2.b(p1, Concat.join("h:", title), r2.d_2(-1420752467, ScreenSections(callbacks, title, context, gist, 7), true), 2)
            // The item count is the section's list size, and the same list is handed to the key,
            // type and content lambdas.
            p1.c(`list`.size, KeyEventHandlerLambda(26, ComposableSlot(title, 19), `list`), ListIndexAccess(`list`, 15), r2.d_2(2039820996, SectionItemLambda(`list`, 0), true))
        }
        k1.g_2.b(p1, "comments:title", r2.d_2(-786624083, ComposeLambda2(26, viewModel, gist), true), 2)
        // comments section: error, loading, empty or the comment items
        val list = viewModel.state.value as List<Any?>?
        if (list == null && viewModel.error != null) {
            // The error item appears only while the state is still null; once a list has loaded, a
            // later error falls through to the list branches.
            k1.g_2.b(p1, "comments:error", r2.d_2(-1504799540, HomeSectionContent(viewModel, 0), true), 2)
        } else if (list == null) {
            k1.g_2.b(p1, "comments:loading", SearchScreens.lambdaConstant34, 2)
        } else if (list.isEmpty()) {
            k1.g_2.b(p1, "comments:empty", r2.d_2(379390916, CommentEmptyLambda(1, callbacks, editable), true), 2)
        } else {
            // The count comes from the snapshot read above, so each comment in it gets exactly one
            // item.
            p1.c(list.size, KeyEventHandlerLambda(25, ListItemMapper(11), list), ListIndexAccess(list, 14), r2.d_2(802480018, CommentItem(list, userId, gist, editable, context, pending, replyTarget), true))
        }
        k1.g_2.b(p1, null, SearchScreens.lambdaConstant35, 3)
    }
}
