package app.ui4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A search box's state as [FormStateLambda] changes it: the text being typed ([input]), the query
 * committed from it ([query]) and whether the filter panel is open ([showFilters]). Each is
 * observable, so composables reading it recompose on change.
 */
class SearchState {
    var input by mutableStateOf("")
    var query by mutableStateOf("")
    var showFilters by mutableStateOf(false)
}
