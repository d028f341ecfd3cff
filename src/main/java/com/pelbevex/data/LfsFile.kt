package com.pelbevex.data

import java.io.InputStream

/** A working-tree file that Git LFS keeps in storage, with the `oid` and size of its
 *  content and a way to open that content. */
class LfsFile(
    val path: String,
    val name: String,
    val oid: String,
    val size: Long,
    val open: () -> InputStream,
)
