package app.ui.screens

/**
 * A text selection between a start and an end anchor.
 */
data class Selection(
    val start: SelectionPoint,
    val end: SelectionPoint,
    val handlesCrossed: Boolean,
)
