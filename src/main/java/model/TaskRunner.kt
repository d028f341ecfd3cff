package model

/** A screen's loader ([app.nav.TaskRunner]) of any value, as app.nav2.ComposeLambda kind 5 names it. */
typealias TaskRunner = app.nav.TaskRunner<*>
