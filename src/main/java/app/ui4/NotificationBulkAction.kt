package app.ui4

/**
 * What a bulk action on the selected notification threads does, as its confirmation text tells them apart:
 * [Done] removes them from the inbox, [Ignore] unsubscribes from them.
 */
enum class NotificationBulkAction {
    Done,
    Ignore,
}
