/*
 * Builds picker and sort callbacks that each copy the captured IssueQuery with one field replaced
 * and pass the copy to onChange. The query captured at creation is the base for every change made
 * through that callback.
 */
package app.ui4

import com.pelbevex.data.IssueQuery
import com.pelbevex.data.IssueSort

/** Picker selections turned into [IssueQuery] filters. */
internal fun authorPickerCallback(onChange: (IssueQuery) -> Unit, query: IssueQuery): (List<SelectOption>) -> Unit = {
    onChange(query.copy(author = it.firstOrNull()?.value))
}

/**
 * This is single-select: only the first option's value is used, and an empty selection sets
 * assignee to null.
 */
internal fun assigneePickerCallback(onChange: (IssueQuery) -> Unit, query: IssueQuery): (List<SelectOption>) -> Unit = {
    onChange(query.copy(assignee = it.firstOrNull()?.value))
}

/** At most 10 labels are kept. */
internal fun labelPickerCallback(onChange: (IssueQuery) -> Unit, query: IssueQuery): (List<SelectOption>) -> Unit = {
    onChange(query.copy(labels = it.map { option -> option.value }.take(10)))
}

internal fun milestonePickerCallback(onChange: (IssueQuery) -> Unit, query: IssueQuery): (List<SelectOption>) -> Unit = {
    onChange(query.copy(milestone = it.firstOrNull()?.value))
}

/**
 * selectedIndex indexes IssueSort.entries in declaration order, and an out-of-range index throws.
 */
internal fun sortCallback(onChange: (IssueQuery) -> Unit, query: IssueQuery): (Int) -> Unit = { selectedIndex ->
    onChange(query.copy(sort = IssueSort.entries[selectedIndex]))
}
