package screens

import androidx.compose.ui.graphics.Color

/** The colours of a job log's lines by kind (ListItemContent kind 3): errors, notices, group titles, commands, warnings. */
class LogPalette(
    val red: Color,
    val green: Color,
    val orange: Color,
    val purple: Color,
    val blue: Color,
    val textMain: Color,
    val timestamp: Color,
)
