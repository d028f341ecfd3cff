package com.pelbevex.data

/** One object of the Batch API response. */
class LfsObject(
    val oid: String,
    val size: Long,
    val upload: LfsAction?,
    val verify: LfsAction?,
    val error: String?,
)
