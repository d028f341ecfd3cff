/*
 * Holds a sha, a size, and a function that yields an InputStream.
 */
package com.pelbevex.data

import java.io.InputStream

class Pending(val sha: String, val size: Long, val open: () -> InputStream)
