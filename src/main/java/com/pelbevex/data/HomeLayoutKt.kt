@file:JvmName("HomeLayoutKt")

package com.pelbevex.data

/** Icon names offered when saving a search. */
val SAVED_SEARCH_ICONS = listOf(
    "search", "issue", "pr", "bug", "tag", "milestone",
    "mention", "eye", "flame", "zap", "star", "bookmark",
)

/**
 * Moves the item at index [from] by [dir] positions; returns the list unchanged
 * if either index is out of range or [dir] is 0.
 */
fun <T> List<T>.moved(from: Int, dir: Int): List<T> {
    val to = from + dir
    if (from !in indices || to !in indices || dir == 0) return this
    val copy = toMutableList()
    // The item ends at index to in the result: [a,b,c] moved(0, 2) gives [b,c,a].
    val item = copy.removeAt(from)
    copy.add(to, item)
    return copy
}
