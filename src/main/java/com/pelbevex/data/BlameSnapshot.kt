package com.pelbevex.data

/**
 * The blame of one file at one commit: the file's lines, the ranges in line order, and a note on
 * where the text came from (null when it matches the blamed commit).
 */
data class BlameSnapshot(
    val commit: String,
    val lines: List<String>,
    val ranges: List<BlameRange>,
    val sourceNote: String? = null,
) {
    /** The range holding 1-based [line], or null when the line is outside the file. */
    fun rangeFor(line: Int): BlameRange? = ranges.firstOrNull { line in it.start..it.end }
}
