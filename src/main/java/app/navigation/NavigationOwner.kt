package app.navigation

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf

/** What holds a paged screen's [pageStore], through which app.ui.PageLoader loads a page. */
interface NavigationOwner {
    val pageStore: PageStore
}

/** The pages loaded so far, by number: [load] fetches one through [fetch] and keeps it, replacing what it held. */
class PageStore(private val fetch: suspend (Context, Int) -> List<Any?>) {
    val pages = mutableStateMapOf<Int, List<Any?>>()

    suspend fun load(context: Context, page: Int) {
        pages[page] = fetch(context, page)
    }
}
