package com.pelbevex.nav

/*
 * The tree's navigation pieces under the names app.ui4.ComposeActionLambda imports them by: the screen's container
 * (Api2, which other files import as Entry), the navigator (NavigationController) and a screen's load (a TaskRunner,
 * whose state IssueUiUtils.panel draws).
 */
typealias Entry = app.nav.Api2
typealias Navigator = app.nav.NavigationController
typealias NavState = app.nav.TaskRunner<*>
