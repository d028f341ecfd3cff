package app.ui3

/**
 * The activity feed's filter: [All] shows every event, any other entry only the events of that
 * kind. The filter row offers the entries in this order.
 */
enum class EventFilter {
    All,
    Push,
    PullRequest,
    Issue,
    Star,
    Other,
    ;

    /** The entry's label in the filter row, as the text to translate (context "cat"). */
    val key: String
        get() = when (this) {
            All -> "全部"
            Push -> "推送"
            PullRequest -> "PR"
            Issue -> "Issue"
            Star -> "星标"
            Other -> "其他"
        }
}

/** The filter under the name the home feed gives it. */
typealias FeedFilter = EventFilter
