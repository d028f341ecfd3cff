/*
 * One sort option: a label, a sort value and a direction, ascending by default.
 */
package app.ui4

data class SortChoice(
    val label: String,
    val value: String = "",
    val descending: Boolean = false,
)
