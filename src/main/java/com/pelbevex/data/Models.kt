/*
 * Splits a comment body into plain-text segments and suggestion segments. A suggestion starts at a
 * fence line tagged suggestion. An optional range marker may follow it. The code lines run up to
 * the next bare fence. Each suggestion keeps its raw source text next to the parsed line range and
 * code.
 */
package com.pelbevex.data

private val SUGGESTION_FENCE = Regex("^`{3,}\\s*suggestion\\s*$", RegexOption.IGNORE_CASE)
private val SUGGESTION_RANGE = Regex("^\\{-(\\d+)(?:-(\\d+))?#-\\}$")
private val FENCE_END = Regex("^`{3,}\\s*$")

fun splitSuggestions(body: String, fallbackLine: Int = 1): List<BodySegment> {
    val lines = body.split('\n')
    val segments = mutableListOf<BodySegment>()
    val text = StringBuilder()
    fun flush() {
        if (text.isNotEmpty()) segments += BodySegment.Text(text.toString())
        text.setLength(0)
    }
    var index = 0
    while (index < lines.size) {
        if (!SUGGESTION_FENCE.matches(lines[index].trim())) {
            // Every kept line gets a trailing newline, even the last line of a body that had none.
            text.append(lines[index]).append('\n')
            index++
            continue
        }
        flush()
        val raw = StringBuilder(lines[index]).append('\n')
        val rangePosition = index + 1
        // Optional line range marker directly after the opening fence
        val range = SUGGESTION_RANGE.find(lines.getOrNull(rangePosition)?.trim().orEmpty())
        var startLine = fallbackLine
        var endLine = fallbackLine
        if (range != null) {
            startLine = range.groupValues[1].toIntOrNull() ?: fallbackLine
            endLine = range.groupValues[2].toIntOrNull() ?: startLine
            raw.append(lines[rangePosition]).append('\n')
            index = rangePosition + 1
        } else index = rangePosition
        val code = mutableListOf<String>()
        // If the fence is never closed, the suggestion takes every line up to the end of the body.
        while (index < lines.size && !FENCE_END.matches(lines[index].trim())) {
            code += lines[index]
            raw.append(lines[index]).append('\n')
            index++
        }
        if (index < lines.size) raw.append(lines[index]).append('\n')
        if (endLine < startLine) endLine = startLine
        segments += BodySegment.Suggest(Suggestion(startLine, endLine, code.joinToString("\n")), raw.toString())
        // This moves past the closing fence, and maxOf keeps the index from falling behind the
        // line after the opening fence.
        index = maxOf(index + 1, rangePosition)
    }
    flush()
    return segments
}
