package e1

import androidx.compose.runtime.MutableState
import app.ui4.DiscussionPaginator
import com.pelbevex.data.DiscussionCategory

/**
 * An app lambda under the name R8 gave its merged class; [id] selects it. 26 (app.ui4.DiscussionListItem) picks a
 * category from the dropdown whose first option is 全部分类: position 0 clears [selected], position n picks the n-th
 * category that [categories] loaded.
 */
class c3_2(
    @JvmField val id: Int,
    @JvmField val categories: DiscussionPaginator,
    @JvmField val selected: MutableState<String?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        26 -> {
            selected.value = (categories.items.getOrNull(value as Int - 1) as DiscussionCategory?)?.id
            Unit
        }
        else -> throw IllegalArgumentException("no lambda of id $id")
    }
}
