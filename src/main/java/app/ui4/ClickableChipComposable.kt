package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** [ClickableChip] as a composable call (SortChoiceRow): runs its compiled form in the current composition. */
@Composable
fun ClickableChip(onClick: () -> Unit, selected: Boolean, enabled: Boolean) =
    ClickableChip(0, 0, currentComposer, onClick, selected, enabled)
