package app.ui4

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.CodeResultHeader

/**
 * The options of the filter row that heads a paged list (PagedListHeader kind 1, chosen through
 * PageStateCallback kind 5). No screen in the tree builds that header yet and the options it
 * offered are not known, so the list is empty.
 */
internal val filterOptions: List<SortChoice> = emptyList()

/** Goes to [page] of a paged list whose page index [pager] holds. */
internal fun setPage(pager: MutableIntState, page: Int) {
    pager.intValue = page
}

/**
 * The first item of a paged list (PageStateCallback kinds 0 and 4). Kind 0 heads code search: the
 * hit count [pager] holds and whether [selected] says the results are incomplete. Kind 1 is the
 * filter row: a chip per option of [filterOptions], the one at [pager] selected.
 */
@Composable
fun PagedListHeader(pager: MutableIntState, selected: MutableState<Any?>, kind: Int) {
    when (kind) {
        0 -> CodeResultHeader(pager.intValue, selected.value == true)
        else -> Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            filterOptions.forEachIndexed { index, option ->
                FilterChip(
                    selected = pager.intValue == index,
                    onClick = { PageStateCallback(selected, pager, 5).invoke(index) },
                    label = { Text(option.label) },
                )
            }
        }
    }
}
