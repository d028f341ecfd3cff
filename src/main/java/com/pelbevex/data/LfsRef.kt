package com.pelbevex.data

/** A reference to an LFS object, identified by `oid` and `size`. */
class LfsRef(
    val oid: String,
    val size: Long,
)
