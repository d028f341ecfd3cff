package com.pelbevex.data

/**
 * A piece of a review comment body as [splitSuggestions] cuts it: plain markdown text, or a
 * suggestion block with the raw fenced text it came from.
 */
sealed class BodySegment {
    data class Text(val text: String) : BodySegment()

    data class Suggest(val suggestion: Suggestion, val raw: String) : BodySegment()
}
