package app.ui4

import app.nav.PagedSource

/** Whether [PagedSource.refresh] is running. */
fun PagedSource<*>.refreshing(): Boolean = isRefreshingState.value

/** Whether any load of the pager is running. */
fun PagedSource<*>.loading(): Boolean = isLoading
