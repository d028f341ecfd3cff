/*
 * Deletes the partial file that Downloads.partialFile returns for a cancelled task.
 */
package com.pelbevex.data

/**
 * 取消下载时删除对应的半成品文件。
 */
suspend fun cancelPartialFile(task: DownloadTask) {
    Downloads.partialFile(task).delete()
}
