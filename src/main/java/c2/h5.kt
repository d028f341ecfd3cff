package c2

import app.nav.TaskRunner
import app.ui4.DiscussionPaginator

/**
 * An app lambda under the name R8 gave its merged class; [id] selects it. 21 is the discussions' 刷新
 * (app.ui4.DiscussionListItem): the repository's state [holder], the [categories] and the [discussions] load again.
 */
class h5(
    @JvmField val holder: TaskRunner<*>,
    @JvmField val categories: DiscussionPaginator,
    @JvmField val discussions: DiscussionPaginator,
    @JvmField val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        21 -> {
            holder.refresh(true)
            categories.refresh()
            discussions.refresh()
        }
        else -> throw IllegalArgumentException("no lambda of id $id")
    }
}
