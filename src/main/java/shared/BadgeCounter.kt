package shared

/** The unread count, under the name the notification screen uses. */
typealias BadgeCounter = app.nav2.UnreadBadge
