package app.model

/** The scope a screen launches its requests in (ReadmeContent kind 1, the discussion editor's save). */
typealias ScreenScope = kotlinx.coroutines.CoroutineScope

/** The screen's navigation, under the name ReadmeContent kind 1 hands to its success callback. */
typealias ScreenNavigator = app.nav.NavigationController
