package com.pelbevex.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * One download: where it comes from ([url], tried through [targets] in order), what it is saved
 * as, and how far it got. [filePath] (app directory) or [contentUri] (the phone's Downloads
 * folder) name the published file once it is complete.
 */
@Serializable
data class DownloadTask(
    val key: String,
    val url: String,
    val filename: String,
    val mimeType: String? = null,
    val isPrivate: Boolean = false,
    val state: DownloadState = DownloadState.Queued,
    val downloaded: Long = 0L,
    val total: Long = 0L,
    val errorMessage: String? = null,
    val filePath: String? = null,
    val contentUri: String? = null,
    val stalled: Boolean = false,
    val paused: Boolean = false,
    val appDirectory: Boolean = false,
    val targets: List<DownloadTarget> = emptyList(),
    val createdAt: Long = 0L,
) {
    /** Still in the queue or transferring. */
    val active: Boolean
        get() = state == DownloadState.Queued || state == DownloadState.Waiting ||
            state == DownloadState.Preparing || state == DownloadState.Running

    /** Only a task that is still under way can be paused or resumed. */
    val canTogglePause: Boolean
        get() = active

    companion object {
        @JvmStatic
        fun downloadStateSerializer(): KSerializer<DownloadState> = DownloadState.serializer()

        @JvmStatic
        fun targetListSerializer(): KSerializer<List<DownloadTarget>> = ListSerializer(DownloadTarget.serializer())
    }
}
