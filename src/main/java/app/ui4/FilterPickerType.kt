package app.ui4

/**
 * Which picker is open, as FilterResetAction kinds 0, 5 and 6 store it in the screen's picker state (kinds that store
 * null close the picker again).
 */
enum class FilterPickerType { Author, Assignee, Milestone }
