package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import compiled.composed

/**
 * A titled filter: [title] above one row of segmented buttons, one per option, the one at [selected] selected;
 * picking one hands its index to [onSelect]. The buttons are FilterOptions' variant 0.
 */
@Composable
private fun TitledChoiceRow(title: String, options: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(title, color = LocalAppColors.current.textSecondary, fontSize = 13.sp)
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            FilterOptions(options, selected, onSelect, true).invoke(this, currentComposer, 0)
        }
    }
}

/** [TitledChoiceRow] in compiled form (FilterOptions variant 1). */
fun FilterChoiceRow(title: String, options: List<String>, selected: Int, onSelect: (Int) -> Unit, composer: Composer, changed: Int) =
    composed(composer, changed) { TitledChoiceRow(title, options, selected, onSelect) }
