package app.ui3

/**
 * One diff line; a line number is null where that side has no such line.
 */
data class DiffLine(val text: String, val kind: Char, val oldNo: Int?, val newNo: Int?) {
    /** The line's text, under the name the comment callbacks read it by. */
    val content: String get() = text

    /** The diff marker: '+', '-' or ' '. */
    val prefix: Char get() = kind

    val oldLineNumber: Int? get() = oldNo

    val newLineNumber: Int? get() = newNo

    /** The line numbers as the review screens name them. */
    val oldLine: Int? get() = oldNo

    val newLine: Int? get() = newNo
}
