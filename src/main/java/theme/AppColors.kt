package theme

/** The project palette, under the name the notification screen uses. */
typealias AppColors = app.theme.ThemeColors
