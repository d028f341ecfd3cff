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
}
