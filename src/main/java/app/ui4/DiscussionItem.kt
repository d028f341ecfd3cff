package app.ui4

/**
 * An item of a list that [DiscussionPaginator] pages through: a discussion, a category, a comment
 * or a project item, whatever the request it was restarted with answers.
 */
typealias DiscussionItem = Any
