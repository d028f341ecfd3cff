package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui3.ChoiceRowContent
import app.ui3.TrafficComposables

/** A row of choice chips ([ChoiceRowContent]'s chips in a flow row): the chip at [selected] is on, a tap picks its index. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipRow(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    FlowRow(Modifier.fillMaxWidth().padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        ChoiceRowContent(labels, selected, onSelect, 1)(this)
    }
}

/** The app's snackbar for [data] in [colors] (TrafficComposables' block 0). */
@Composable
fun AppSnackbar(data: SnackbarData, colors: ThemeColors) {
    remember(colors) { TrafficComposables(colors, 0) }(data, currentComposer, 0)
}
