package app.core

/** The navigator the new issue form hands its submit (IssueCreateForm's issueSubmitter): the app's NavigationController. */
typealias AppNavigator = app.nav.NavigationController
