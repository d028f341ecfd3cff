package com.pelbevex.data

/** One action (`upload` or `verify`) of the Git LFS Batch API: its URL and request headers. */
class LfsAction(
    val href: String,
    val headers: Map<String, String>,
)
