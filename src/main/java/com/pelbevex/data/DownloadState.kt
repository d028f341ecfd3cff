package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * Where a download task stands. Queued and Waiting tasks sit in the queue (Waiting: paused or
 * held back), Preparing and Running ones hold a slot, the other three are finished records.
 */
@Serializable
enum class DownloadState {
    Queued,
    Waiting,
    Preparing,
    Running,
    Complete,
    Cancelled,
    Failed,
}
