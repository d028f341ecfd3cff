package com.pelbevex.data

/** Cursor store mapping page number → endCursor for page navigation. */
internal class GraphQlCursors {
    private val cursors = HashMap<Int, String>()
    private val ended = HashSet<Int>() // pages with no further page after them

    suspend fun <T> page(
        start: Int,
        fetch: suspend (cursor: String?) -> DiscussionPage<*>,
    ): List<T> {
        // Page N continues from the cursor saved by page N-1, so page 3 uses the cursor stored
        // after page 2.
        val after: String? = synchronized(this) {
            if (start <= 1) {
                // Fresh load: forget every cursor and "ended" marker.
                cursors.clear()
                ended.clear()
                null
            } else {
                val offset = start - 1
                // No known cursor for the previous page: nothing more to load.
                when {
                    offset in ended -> null
                    else -> cursors[offset]
                } ?: return emptyList()
            }
        }
        val response = fetch(after)
        synchronized(this) {
            val end = response.endCursor
            // Store a cursor only if another page exists and it moved forward, since reusing the
            // previous cursor would fetch the same page again.
            if (response.hasNextPage && !end.isNullOrBlank() && end != after) {
                cursors[start] = end
            } else {
                ended += start
            }
        }
        @Suppress("UNCHECKED_CAST")
        return response.items as List<T>
    }
}
