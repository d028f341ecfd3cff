package com.pelbevex.data

/**
 * The loaded part of a paged list, capped at [maxItems]: pages are appended (items already held,
 * by [keyOf], are not repeated) or replace the list; once the cap is reached the list is marked
 * [limited] and asks for no further page.
 */
class DiscussionWindow<T>(
    private val maxItems: Int,
    private val keyOf: (T) -> Any,
) {
    var items: List<T> = emptyList()
        private set
    var endCursor: String? = null
        private set
    var hasNextPage: Boolean = true
        private set
    var limited: Boolean = false
        private set
    var totalCount: Int = 0
        private set

    fun accept(page: DiscussionPage<out T>, replace: Boolean) {
        val merged = if (replace) {
            page.items.distinctBy(keyOf)
        } else {
            val seen = items.mapTo(HashSet()) { keyOf(it) }
            items + page.items.filter { seen.add(keyOf(it)) }
        }
        limited = merged.size > maxItems || (merged.size == maxItems && page.hasNext)
        items = if (merged.size > maxItems) merged.take(maxItems) else merged
        endCursor = page.endCursor
        hasNextPage = page.hasNext && !limited
        totalCount = maxOf(page.totalCount, items.size)
    }
}
