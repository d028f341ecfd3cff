package nav

import app.nav.NavigationController
import kotlinx.coroutines.CoroutineScope

/*
 * The screen's navigator (NavigationController) under the names app.ui4.RepoDraftAction takes it by: the scope its
 * jobs run in and the host their results open through.
 */
typealias ScreenScope = NavigationController
typealias MessageHost = NavigationController

/** The scope of the screen on top (its back stack entry's), which its jobs run in and which closes with it. */
val ScreenScope.coroutineScope: CoroutineScope get() = getCurrentEntry().scope
