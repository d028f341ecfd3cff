package app.ui4

/**
 * What a bulk action on the selected notification threads does, as its confirmation text (DispatchLambda kind 0)
 * tells them apart: Done removes them from the inbox, Ignore unsubscribes from them; the batch's [Kind].
 */
typealias NotificationBulkAction = Kind
