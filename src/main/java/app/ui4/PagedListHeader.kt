package app.ui4

import androidx.compose.runtime.MutableIntState

/**
 * The options of a paged list's filter, chosen through PageStateCallback kind 5. No screen in the
 * tree builds that filter yet and the options it offered are not known, so the list is empty.
 */
internal val filterOptions: List<SortChoice> = emptyList()

/** Goes to [page] of a paged list whose page index [pager] holds. */
internal fun setPage(pager: MutableIntState, page: Int) {
    pager.intValue = page
}
