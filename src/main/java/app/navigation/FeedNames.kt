package app.navigation

/** The names the home feed (app/ui4/PullRequestScreen.kt) gives the project's loaders, pager and navigator. */
typealias DataLoader = app.nav.TaskRunner<*>
typealias FeedPager = app.nav.PagedSource<com.pelbevex.data.Event>
typealias Navigator = app.nav.NavigationController
