package app.ui4

internal class CommentIdHandler(
    private val owner: NotificationState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(v1: Any?) {
        when (kind) {
            0 -> {
                val commentId = v1 as String
                val state = owner.pendingSnapshots[commentId]

                // Only a done mark whose wait is not over is undone: its wait is cancelled and the
                // thread comes back.
                if (state != null && !state.committed.value) {
                    state.job?.cancel()
                    removeNotification(owner, commentId)
                }
            }
            else -> owner.pageIndex.intValue = v1 as Int
        }
    }
}
