package com.pelbevex.data

/**
 * One filter that is set on an issue query: its kind, the value to remove and the chip text.
 */
data class ActiveFilter(
    val kind: FilterKind,
    val value: String,
    val text: String,
)
