/*
 * Renders the load-more control at the end of a discussion list. When kind is 0 it is worded for
 * comments, and for any other kind it is worded for discussions. The paginator is passed through
 * to DiscussionComponents.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.Strings

internal class LoadMoreItem(
    private val viewModel: DiscussionPaginator,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /** The compiled form a lazy item calls it by (the discussion page's list, DiscussionContent). */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 must be a Composer and p3 an Int, otherwise the casts throw.
        compiled.composed(p2 as androidx.compose.runtime.Composer, p3 as Int) { invoke(p1 as LazyItemScope) }
        return Unit
    }

    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (kind) {
            // The comments label is translated with a noun context.
            0 -> DiscussionComponents(viewModel, Strings.translate("加载更多评论"), Strings.translateInContext("评论", "noun"), i1.d_2.z(Modifier, 16, 12))
            else -> DiscussionComponents(viewModel, Strings.translate("加载更多讨论"), Strings.translate("讨论"), i1.d_2.y(Modifier, 12))
        }
    }
}
