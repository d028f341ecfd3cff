package com.pelbevex.data

import java.io.InputStream

/**
 * One object staged into a pack: its type, size, and an opener for the payload.
 */
class PackObject(val type: Int, val size: Long, val open: () -> InputStream)
