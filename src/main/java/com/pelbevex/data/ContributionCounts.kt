package com.pelbevex.data

/**
 * A contribution count as GitHub reports it, kept only when it is a real count: a missing or
 * negative value gives null ("unknown"), which ranks after every known count.
 */
internal fun validCount(count: Long?): Long? = count?.takeIf { it >= 0 }
