package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One task waiting for a download slot, in queue order; a paused entry keeps its place. */
@Serializable
data class QueueEntry(val key: String, val paused: Boolean = false)
