/*
 * Turns the current label selection into LabeledEntry values, hands them to onSelected, then calls
 * onDone. Each name is looked up by key in the loaded data, and a name with no match becomes an
 * entry whose key and label are both that name.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import model.LoadResult

class LabelSelectionAction(
    val queryState: LoadResult<List<LabeledEntry>>,
    val filterActive: Boolean,
    val hasSearch: Boolean,
    val allLabels: SnapshotStateList<String>,
    val onSelected: (List<LabeledEntry>) -> Unit,
    val onDone: () -> Unit,
    val selectedState: MutableState<String>,
) : () -> Unit {
    public override fun invoke() {
        val list = queryState.data ?: emptyList()
        val query = selectedState.value.trim().removePrefix("@")
        // Falls back to the typed name when none of the selected labels is a known one.
        val names = if (filterActive && hasSearch && query.length > 0) {
            var containsAny = false
            loop@ for (item in allLabels) {
                // An empty loaded list matches nothing, so containsAny stays false and the trimmed
                // query becomes the only name; for example " @bug " gives ["bug"].
                if (list.isEmpty()) continue@loop
                if (list.any { it.key == item }) {
                    containsAny = true
                    break@loop
                }
            }
            if (containsAny) allLabels.toList()
            else listOf(query)
        } else allLabels.toList()
        val destination = ArrayList<LabeledEntry>(names.size)
        for (item in names) {
            val entry = (list.firstOrNull { it.key == item } ?: LabeledEntry(item, item))
            destination.add(entry)
        }
        onSelected(destination)
        onDone()
    }
}
