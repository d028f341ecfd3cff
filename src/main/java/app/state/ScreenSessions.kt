package app.state

/** The screen's API session (its coroutine scope and account check) under the name the repository page uses. */
typealias ApiSession = app.nav.Api2

/** Where the repository page's entries lead: the navigation controller that pushes the repository's screens. */
typealias DataSource = app.nav.NavigationController
