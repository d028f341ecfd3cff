package navigation

import app.nav.Actions
import app.nav.InvitationsScreen
import app.nav.ReleasesScreen
import app.nav.Repo
import app.nav.Screen

/** The navigation controller, under the name the notification screen uses. */
typealias Navigator = app.nav.NavigationController

/** The per-screen holder of a coroutine scope and the signed-in account ([app.nav.Api2]). */
typealias AppContainer = app.nav.Api2

/** A screen to navigate to. */
typealias Route = Screen

fun RepoRoute(owner: String, name: String): Route = Repo(owner, name)

fun ReleasesRoute(owner: String, name: String): Route = ReleasesScreen(owner, name)

fun ActionsRoute(owner: String, name: String): Route = Actions(owner, name)

@JvmField
val InvitationsRoute: Route = InvitationsScreen
