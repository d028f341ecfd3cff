package app.ui4

/**
 * The review screens' helpers that their callers name as `ReviewScreens.x`.
 */
object ReviewScreens {
    /**
     * Whether [entry]'s thread shows expanded: a stored toggle always wins; without one, a thread
     * starts expanded only while it is neither resolved nor outdated (the rule of
     * ReviewScreens.kt's isThreadExpanded).
     */
    @JvmStatic
    fun isExpanded(reviewed: Map<Long, Boolean>, entry: ReviewCommentEntry): Boolean =
        reviewed[entry.comment.id] ?: (!entry.comment.resolved && !entry.comment.outdated)
}
