package sb

/** The navigation controller, under the name R8 gave it (sb.m_2) where the callers still use that name. */
typealias m_2 = app.nav.NavigationController

/** The screen's API scope (app.nav.Api2), under the name R8 gave it (sb.b_2) where the callers still use that name. */
typealias b_2 = app.nav.Api2

/** A screen's loader (app.nav.TaskRunner), under the name R8 gave it (sb.i) where the callers still use that name. */
typealias i = app.nav.TaskRunner<*>

/** The loader's value set in place ([app.nav.TaskRunner.complete]), as the star toggle's undo calls it (app.starlist.ScreenActionLambda kind 2). */
@Suppress("UNCHECKED_CAST")
fun i.a(value: Any?) = (this as app.nav.TaskRunner<Any?>).complete(value)
