package app.nav

import com.pelbevex.data.Release

/** The navigation controller, under the name the branch and release rows (app.ui4.RowContentLambda) give it. */
typealias Navigator = NavigationController

/** The releases screen's paged source of releases, as the release rows name it. */
typealias ReleasePagingState = PagedSource<Release>

/** The releases screen's load of the repository's latest release, whose row the release rows mark. */
typealias ReleaseSelection = TaskRunner<Release?>
