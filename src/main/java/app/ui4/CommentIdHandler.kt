package app.ui4

private class CommentIdHandler(
    private val owner: NotificationState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(v1: Any?) {
        when (kind) {
            0 -> {
                val commentId = v1 as String
                val state = owner.pendingSet[commentId]

                // Only collapsed entries are dropped; an expanded one stays and its scope keeps
                // running.
                if (state != null && !state.expanded.value) {
                    state.scope?.cancel()
                    owner.removeNotification(commentId)
                }
            }
            else -> owner.pageIndex.select(v1 as Int)
        }
    }
}
