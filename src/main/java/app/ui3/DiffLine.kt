package app.ui3

/**
 * One diff line; a line number is null where that side has no such line.
 */
data class DiffLine(val text: String, val kind: Char, val oldNo: Int?, val newNo: Int?)
