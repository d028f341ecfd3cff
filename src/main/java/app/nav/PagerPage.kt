package app.nav

/**
 * A null hasMore lets requestPage infer the end from page size. onCommit runs just before the
 * items are added.
 */
data class PagerPage<T>(
    val items: List<T>,
    val hasMore: Boolean? = null,
    val totalPages: Int? = null,
    val onCommit: () -> Unit = {},
)
{
    /** A page without a page count whose [onCommit] runs as it is added (the star-list pages). */
    constructor(items: List<T>, hasMore: Boolean?, onCommit: () -> Unit) : this(items, hasMore, null, onCommit)
}

/** A page of any item type, as app.ui.loadPageResult names it. */
typealias PageResult = PagerPage<Any?>
