package app.ui2

import androidx.compose.runtime.MutableState
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.DiscussionsClient
import kotlin.coroutines.Continuation

/**
 * The request a repository's discussion list restarts with when its filters change: the page
 * after a cursor of [owner]/[name]'s discussions in the category whose id [category] holds (all
 * categories while it holds null), keeping only answered or only unanswered ones when [answered]
 * is set.
 */
class LanguageSelected(
    private val owner: String,
    private val name: String,
    private val answered: Boolean?,
    private val category: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (String?) -> DiscussionPage<Discussion> {
    override suspend fun invoke(cursor: String?): DiscussionPage<Discussion> {
        val page = DiscussionsClient().list(owner, name, "", cursor, category.value as String?)
        if (answered == null) return page
        return page.copy(items = page.items.filter { it.answered == answered })
    }
}
