package com.pelbevex.data

/** The `oid` and `size` of an LFS object's content. */
class LfsDigest(
    val oid: String,
    val size: Long,
)
