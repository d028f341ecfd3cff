package com.pelbevex.data

/**
 * Progress of an upload to a repository: files done of total, the file in work and its stage,
 * bytes handled of all bytes.
 */
data class UploadProgress(
    val total: Int,
    val current: Int,
    val currentFile: String,
    val totalBytes: Long,
    val bytesWritten: Long,
    val currentStatus: UploadStage? = null,
) {
    val bytesDone: Long get() = bytesWritten

    val stage: UploadStage? get() = currentStatus
}
