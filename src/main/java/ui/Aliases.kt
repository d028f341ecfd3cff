package ui

/** The account picture composables, under the name the notification screen uses. */
typealias Avatars = app.ui3.AvatarImage
