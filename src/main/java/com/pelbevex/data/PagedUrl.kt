package com.pelbevex.data

/** [base] + [query] + [page]: one page of a listing whose query ends in `page=`. */
fun pagedUrl(page: Int, base: String, query: String): String = "$base$query$page"
