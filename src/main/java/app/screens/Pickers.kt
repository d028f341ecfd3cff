/*
 * ItemPicker draws a filter field bound to PickerState.query and, under it, a row for each item
 * whose toString() contains the query in any case. Because query is snapshot state, each keystroke
 * recomposes the picker and filters the items again. Each row reports its item to onSelect when
 * tapped, or to onRemove from its close button. itemPicker is the entry that takes an explicit
 * Composer and changed flags and composes ItemPicker through composed.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.FormControls
import compiled.composed

/** Pickers of one item out of a list. */
object Pickers {

    /**
     * A filter field bound to [state] over the [items] whose text contains the filter (any case). Tapping an item
     * runs [onSelect] with it, its close button [onRemove].
     */
    @Composable
    fun ItemPicker(items: List<*>, state: PickerState, onSelect: (Any?) -> Unit, onRemove: (Any?) -> Unit) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth()) {
            // Writing into state.query is what triggers the recomposition that filters the list
            // again.
            FormControls.showTextField(state.query, { state.query = it })
            for (item in items) {
                val text = item.toString()
                // An empty query is contained in every string, so all items show. For example, the
                // query "lab" keeps "Label" because case is ignored.
                if (!text.contains(state.query, ignoreCase = true)) continue
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text the leftover width, so the close button sits at
                    // the row's end.
                    Text(text, Modifier.weight(1f), color = colors.text, fontSize = 15.sp)
                    // The item itself goes to onRemove. Taking it out of items is up to the
                    // caller.
                    IconButton(onClick = { onRemove(item) }) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = colors.subtleText)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun itemPicker(
        items: List<*>, state: PickerState, onSelect: (Any?) -> Unit, onRemove: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = composed(composer, changed) { ItemPicker(items, state, onSelect, onRemove) }
}
