package app.nav

/** How [PagedSource.load] loads: the first page again, the next page, or every page (at once or in chunks). */
enum class LoadType { Refresh, More, All, Chunked }
