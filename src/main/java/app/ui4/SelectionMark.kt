package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The round mark of a row in batch selection, filled when [checked] (drawn by [showCheckmark]). */
@Composable
fun SelectionMark(checked: Boolean) = showCheckmark(checked, currentComposer, 0)
