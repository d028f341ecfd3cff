package app.actions

/** [app.background.NavigationAction] under the name the home sections and the filter sheet build it by. */
typealias NavigatorCallback = app.background.NavigationAction
