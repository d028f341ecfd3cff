/*
 * Counts the files removed for a snapshot of tasks. When withFiles is false, no file is deleted.
 */
package com.pelbevex.data

import android.content.Context

/**
 * 逐个删除快照中任务对应的文件（仅在 withFiles 为 true 时），返回成功删除的文件数。
 */
suspend fun deleteHistoryFiles(snapshot: List<DownloadTask>, withFiles: Boolean, ctx: Context): Int {
    var deleted = 0
    for (old in snapshot) {
        // With withFiles false, deleteFileQuiet is never called, so the result stays 0.
        if (withFiles && Downloads.deleteFileQuiet(ctx, old)) deleted += 1
    }
    return deleted
}
