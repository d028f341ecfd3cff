package sb

/** The navigation controller, under the name R8 gave it (sb.m_2) where the callers still use that name. */
typealias m_2 = app.nav.NavigationController

/** The screen's API scope (app.nav.Api2), under the name R8 gave it (sb.b_2) where the callers still use that name. */
typealias b_2 = app.nav.Api2

/** A screen's loader (app.nav.TaskRunner), under the name R8 gave it (sb.i) where the callers still use that name. */
typealias i = app.nav.TaskRunner<*>
